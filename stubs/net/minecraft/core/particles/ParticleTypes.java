// Game stand-in.
package net.minecraft.core.particles;

public enum ParticleTypes { TOTEM_OF_UNDYING }
