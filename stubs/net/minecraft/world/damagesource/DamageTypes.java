// Game stand-in: a damage event's source is its type.
package net.minecraft.world.damagesource;

public enum DamageTypes {
    FELL_OUT_OF_WORLD, GENERIC;

    public boolean is(DamageTypes type) { return this == type; }
}
