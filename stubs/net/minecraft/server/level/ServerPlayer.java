// Game stand-in: the player, with a 0.6 x 1.8 box, items, and what was done to it.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class ServerPlayer implements Entity {
    private final UUID uuid = UUID.randomUUID();
    public ServerLevel level;
    public final Inventory inventory = new Inventory();
    public final List<MobEffectInstance> effects = new ArrayList<>();
    public ItemStack offhand = ItemStack.EMPTY;
    public double x, y, z, fallDistance;
    public boolean onGround, spectator, hurtMarked, overlay;
    public Vec3 deltaMovement = Vec3.ZERO;
    public Component message;

    public ServerPlayer(ServerLevel level, double x, double y, double z) {
        this.level = level;
        teleportTo(x, y, z);
    }

    public ServerLevel level() { return level; }
    public boolean isSpectator() { return spectator; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public boolean onGround() { return onGround; }

    /**
     * Always one below the feet block; the game looks 0.2 below the feet, which differs for
     * fractional y.
     */
    public BlockPos getOnPos() {
        BlockPos feet = blockPosition();
        return new BlockPos(feet.x(), feet.y() - 1, feet.z());
    }

    public UUID getUUID() { return uuid; }
    public BlockPos blockPosition() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public AABB getBoundingBox() { return new AABB(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3); }
    public void stopRiding() { } // nothing rides here

    public void teleportTo(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }

    public void setDeltaMovement(Vec3 movement) { deltaMovement = movement; }
    public void resetFallDistance() { fallDistance = 0; }
    /**
     * Appends every time; the game merges an effect already present.
     */
    public void addEffect(MobEffectInstance effect) { effects.add(effect); }

    public void sendSystemMessage(Component message, boolean overlay) { this.message = message; this.overlay = overlay; }

    public ItemStack getOffhandItem() { return offhand; }
    public Inventory getInventory() { return inventory; }
}
