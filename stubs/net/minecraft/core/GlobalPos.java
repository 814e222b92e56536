// Game stand-in.
package net.minecraft.core;

import net.minecraft.world.level.Dimension;

/**
 * The dimension is a plain enum here, while the game's GlobalPos holds a ResourceKey of its level.
 */
public record GlobalPos(Dimension dimension, BlockPos pos) {
    public static GlobalPos of(Dimension dimension, BlockPos pos) { return new GlobalPos(dimension, pos); }
}
