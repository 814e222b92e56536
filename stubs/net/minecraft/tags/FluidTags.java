// Game stand-in.
package net.minecraft.tags;

import net.minecraft.world.level.block.state.BlockState;

public final class FluidTags {
    /**
     * A plain state matched by equality, not a fluid tag.
     */
    public static final BlockState LAVA = BlockState.LAVA;
}
