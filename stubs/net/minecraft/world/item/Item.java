// Game stand-in.
package net.minecraft.world.item;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.component.TooltipDisplay;

public class Item {
    public final String id;

    public Item(Properties properties) { id = properties.id(); }
    public String toString() { return id; }
    public Component getName() { return Component.translatable("item." + id.replace(':', '.')); }

    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay display,
                                Consumer<Component> builder, TooltipFlag flag) {
    }

    /**
     * These properties hold only the id; the game's Properties is a builder for stack size,
     * durability and more.
     */
    public record Properties(String id) {
    }

    public interface TooltipContext {
    }
}
