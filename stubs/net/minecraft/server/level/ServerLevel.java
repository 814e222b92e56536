// Game stand-in: the world, with the blocks, loaded chunks and respawn point set by the caller.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Dimension;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.phys.AABB;

public class ServerLevel {
    public final Dimension dimension;
    public final int minY;
    public final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final List<List<Integer>> loadedChunks = new ArrayList<>(); // [chunkX, chunkZ]
    public LevelData.RespawnData respawn;
    public final List<String> output = new ArrayList<>(); // sounds and particles

    public ServerLevel(Dimension dimension, int minY) {
        this.dimension = dimension;
        this.minY = minY;
        respawn = new LevelData.RespawnData(dimension, new BlockPos(0, 64, 0));
    }

    public int getMinY() { return minY; }
    public Dimension dimension() { return dimension; }
    public boolean isLoaded(BlockPos pos) { return loadedChunks.contains(List.of(pos.x() >> 4, pos.z() >> 4)); }

    public int getHeight(Heightmap.Types type, int x, int z) {
        return blocks.keySet().stream().filter(pos -> pos.x() == x && pos.z() == z && getBlockState(pos) != BlockState.AIR)
                .mapToInt(pos -> pos.y() + 1).max().orElse(minY);
    }

    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, BlockState.AIR); }
    public BlockState getFluidState(BlockPos pos) { return getBlockState(pos); }

    /**
     * Ignores the player and checks only stone cubes, with none of the game's entity or
     * world-border collisions.
     */
    public boolean noCollision(ServerPlayer player, AABB box) {
        return blocks.keySet().stream().flatMap(pos -> getBlockState(pos).getCollisionShape(this, pos).stream())
                .noneMatch(box::intersects);
    }

    /**
     * Only logs sound and y; the game plays it to nearby players.
     */
    public void playSound(ServerPlayer except, double x, double y, double z, SoundEvents sound, SoundSource source,
                          float volume, float pitch) {
        output.add(sound + " at " + y);
    }

    /**
     * Only logs count, particle and y instead of sending them to players.
     */
    public void sendParticles(ParticleTypes particle, double x, double y, double z, int count,
                              double dx, double dy, double dz, double speed) {
        output.add(count + " " + particle + " at " + y);
    }

    public LevelData.RespawnData getRespawnData() { return respawn; }
}
