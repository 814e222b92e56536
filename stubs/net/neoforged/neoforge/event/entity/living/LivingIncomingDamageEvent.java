// Game stand-in: players are the only living entities here.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.ICancellableEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

public class LivingIncomingDamageEvent extends PlayerEvent implements ICancellableEvent {
    private final DamageTypes source;

    public LivingIncomingDamageEvent(Entity entity, DamageTypes source) {
        super(entity);
        this.source = source;
    }

    /**
     * The source is a bare damage type; the game gives a DamageSource and also carries the damage
     * amount.
     */
    public DamageTypes getSource() { return source; }
}
