// Game stand-in.
package net.minecraft.world.level.storage;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Dimension;

public interface LevelData {
    record RespawnData(Dimension dimension, BlockPos pos) {
    }
}
