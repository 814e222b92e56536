// Game stand-in.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.Event;

public abstract class PlayerEvent extends Event {
    private final Entity entity;

    protected PlayerEvent(Entity entity) { this.entity = entity; }
    /**
     * This returns a plain Entity; the game's PlayerEvent returns a Player.
     */
    public Entity getEntity() { return entity; }

    public static class PlayerLoggedOutEvent extends PlayerEvent {
        public PlayerLoggedOutEvent(Entity entity) { super(entity); }
    }
}
