// Game stand-in: air, a solid full cube and two fluids, each its own fluid state.
package net.minecraft.world.level.block.state;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.AABB;

public enum BlockState {
    AIR, STONE, WATER, LAVA;

    public List<AABB> getCollisionShape(ServerLevel level, BlockPos pos) {
        return this != STONE ? List.of() : List.of(new AABB(pos.x(), pos.y(), pos.z(), pos.x() + 1, pos.y() + 1, pos.z() + 1));
    }

    public boolean is(BlockState fluid) { return this == fluid; }
    public boolean isEmpty() { return this == AIR || this == STONE; }
}
