package com.fendarel;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * Rescues players from the void by using up one Void Saver and moving them to safe ground.
 */
public final class FendaRelEvents {
    /** At or below this Y a falling player counts as void-bound. */
    private static final int VOID_Y = -70;
    /** Max blocks to search upward for clearance above a ground position. */
    private static final int MAX_DROP = 10;
    /** Max rings to search around the preferred position for solid ground. */
    private static final int SEARCH_RADIUS = 16;
    /** Fallback teleport height when no ground is found in range. */
    private static final double FALLBACK_Y = 70;
    /** Slow Falling duration after teleporting (10 seconds). */
    private static final int SLOW_FALLING_TICKS = 200;

    /** Last tracked on-ground position per player; server-side, in-memory only. */
    private static final Map<UUID, GlobalPos> LAST_GROUND = new HashMap<>();

    private FendaRelEvents() {
    }

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Pre event) {
        if (!(event.getEntity() instanceof ServerPlayer player)
                || player.isSpectator()) {
            return;
        }
        ServerLevel level = player.level();
        // Never above -70 and always 6 or more below the world floor: minY -64 gives -70, minY
        // -128 gives -134.
        int threshold = Math.min(VOID_Y, level.getMinY() - 6);
        if (player.getY() <= threshold) {
            // Falling into the void: try to save the player.
            if (trySave(player)) {
                return;
            }
        } else if (player.onGround()) {
            BlockPos below = player.getOnPos();
            if (isSolid(level, below)) {
                LAST_GROUND.put(player.getUUID(), GlobalPos.of(level.dimension(), below.immutable()));
            }
        }
    }

    /** Backup path: cancels fell-out-of-world damage when a Void Saver can be used. */
    @SubscribeEvent
    public static void onIncomingDamage(LivingIncomingDamageEvent event) {
        // Second path for void damage; the damage is cancelled only when a Void Saver was
        // consumed.
        if (event.getEntity() instanceof ServerPlayer player
                && event.getSource().is(DamageTypes.FELL_OUT_OF_WORLD)
                && trySave(player)) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
        LAST_GROUND.remove(event.getEntity().getUUID());
    }

    private static boolean trySave(ServerPlayer player) {
        // This is the live slot stack, so consuming it removes the item; once consumed, the player
        // is always teleported.
        ItemStack stack = findFendaRel(player);
        if (stack.isEmpty()) {
            return false;
        }

        // Consume one Void Saver.
        stack.consume(1, player);

        ServerLevel level = player.level();
        Vec3 target = findSafeSpot(player);

        // Take the player out of any riding chain before teleporting.
        player.stopRiding();
        player.teleportTo(target.x, target.y, target.z);
        // hurtMarked makes the server send the zeroed velocity; otherwise the client keeps its
        // fall speed.
        player.setDeltaMovement(Vec3.ZERO);
        player.hurtMarked = true;
        // Prevents landing damage from the distance fallen into the void.
        player.resetFallDistance();
        // Covers the drop from up to MAX_DROP above ground or from FALLBACK_Y.
        player.addEffect(new MobEffectInstance(MobEffects.SLOW_FALLING, SLOW_FALLING_TICKS));

        level.playSound(null, target.x, target.y, target.z, SoundEvents.TOTEM_USE, SoundSource.PLAYERS, 1.0F, 1.0F);
        level.sendParticles(ParticleTypes.TOTEM_OF_UNDYING, target.x, target.y + 1, target.z, 60, 0.5, 1.0, 0.5, 0.3);

        player.sendSystemMessage(Component.translatable("message.fendarel.activated"), true);
        return true;
    }

    /**
     * Prefers the player's last ground position, then ground near it (or near the player),
     * then ground near the world spawn, then a fixed height above the player's column.
     */
    private static Vec3 findSafeSpot(ServerPlayer player) {
        ServerLevel level = player.level();
        GlobalPos last = LAST_GROUND.get(player.getUUID());
        BlockPos searchCenter = player.blockPosition();

        // Ground in another dimension is ignored; if the stored spot is obstructed, the search
        // centers on it rather than on the player.
        if (last != null && last.dimension() == level.dimension()) {
            Vec3 spot = aboveGround(player, last.pos());
            if (spot != null) {
                return spot;
            }
            searchCenter = last.pos();
        }

        Vec3 spot = searchNearby(player, searchCenter);
        if (spot != null) {
            return spot;
        }

        LevelData.RespawnData spawn = level.getRespawnData();
        if (spawn.dimension() == level.dimension()) {
            spot = searchNearby(player, spawn.pos());
            if (spot != null) {
                return spot;
            }
        }

        return new Vec3(player.getX(), FALLBACK_Y, player.getZ());
    }

    /** Expands horizontally from the center column looking for solid ground with clearance. */
    private static Vec3 searchNearby(ServerPlayer player, BlockPos center) {
        ServerLevel level = player.level();
        // Rings by Chebyshev distance: r=0 is the center, r=2 has 16 columns; 33x33 = 1089 columns
        // at most.
        for (int r = 0; r <= SEARCH_RADIUS; r++) {
            for (int dx = -r; dx <= r; dx++) {
                for (int dz = -r; dz <= r; dz++) {
                    if (Math.max(Math.abs(dx), Math.abs(dz)) != r) {
                        continue; // hollow ring only; interior already checked
                    }
                    int x = center.getX() + dx;
                    int z = center.getZ() + dz;
                    // Skips unloaded columns so the search never loads chunks.
                    if (!level.isLoaded(new BlockPos(x, level.getMinY(), z))) {
                        continue;
                    }
                    // Heightmap Y is one above the top motion-blocking non-leaf block; at or below
                    // minY the column is empty.
                    int top = level.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z);
                    if (top <= level.getMinY()) {
                        continue;
                    }
                    Vec3 spot = aboveGround(player, new BlockPos(x, top - 1, z));
                    if (spot != null) {
                        return spot;
                    }
                }
            }
        }
        return null;
    }

    /** Returns a spot above the given ground position if the player fits there, else null. */
    private static Vec3 aboveGround(ServerPlayer player, BlockPos ground) {
        ServerLevel level = player.level();
        // Non-lava fluids count as ground without a collision shape; lava and unloaded positions
        // never do.
        if (!level.isLoaded(ground)
                || level.getFluidState(ground).is(FluidTags.LAVA)
                || !(isSolid(level, ground) || !level.getFluidState(ground).isEmpty())) {
            return null;
        }
        double x = ground.getX() + 0.5;
        double z = ground.getZ() + 0.5;
        double floor = ground.getY() + 1; // Y just above the ground block
        int clear = -1;
        // Keeps the highest free height in an unbroken run, so open ground gives a spot MAX_DROP
        // up: ground at 63 gives 74.
        for (int h = 0; h <= MAX_DROP; h++) {
            if (fits(player, x, floor + h, z)) {
                clear = h;
            } else {
                break;
            }
        }
        if (clear < 0) {
            return null;
        }
        return new Vec3(x, floor + clear, z);
    }

    private static boolean fits(ServerPlayer player, double x, double y, double z) {
        // Shifts the current box to the candidate position; the player itself is excluded from the
        // test.
        return player.level().noCollision(player,
                player.getBoundingBox().move(x - player.getX(), y - player.getY(), z - player.getZ()));
    }

    private static boolean isSolid(ServerLevel level, BlockPos pos) {
        return !level.getBlockState(pos).getCollisionShape(level, pos).isEmpty();
    }

    /** Offhand first, then main inventory; empty if none. */
    private static ItemStack findFendaRel(ServerPlayer player) {
        ItemStack offhand = player.getOffhandItem();
        if (offhand.is(FendaRel.VOID_SAVER)) {
            return offhand;
        }
        Inventory inventory = player.getInventory();
        for (int i = 0; i < inventory.getContainerSize(); i++) {
            ItemStack stack = inventory.getItem(i);
            if (stack.is(FendaRel.VOID_SAVER)) {
                return stack;
            }
        }
        return ItemStack.EMPTY;
    }
}
