// Game stand-in.
package net.neoforged.neoforge.registries;

import net.minecraft.world.item.Item;

public class DeferredItem<T extends Item> {
    T value;

    /**
     * Null before register runs, where the game throws.
     */
    public T get() { return value; }
}
