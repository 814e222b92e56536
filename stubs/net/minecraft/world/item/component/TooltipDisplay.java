// Game stand-in.
package net.minecraft.world.item.component;

public interface TooltipDisplay {
}
