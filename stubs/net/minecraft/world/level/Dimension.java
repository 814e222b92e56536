// Game stand-in.
package net.minecraft.world.level;

public enum Dimension { OVERWORLD }
