// Game stand-in.
package net.neoforged.neoforge.event.tick;

import net.minecraft.world.entity.Entity;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

public abstract class PlayerTickEvent extends PlayerEvent {
    protected PlayerTickEvent(Entity entity) { super(entity); }

    /**
     * Only the Pre phase exists; the game also fires a Post event.
     */
    public static class Pre extends PlayerTickEvent {
        public Pre(Entity entity) { super(entity); }
    }
}
