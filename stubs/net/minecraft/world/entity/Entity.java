// Game stand-in.
package net.minecraft.world.entity;

import java.util.UUID;

/**
 * Only the UUID is exposed; the game's Entity is a class with much more state.
 */
public interface Entity {
    UUID getUUID();
}
