// Game stand-in.
package net.minecraft.sounds;

public enum SoundEvents { TOTEM_USE }
