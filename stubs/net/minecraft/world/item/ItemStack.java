// Game stand-in.
package net.minecraft.world.item;

import net.minecraft.world.entity.Entity;
import net.neoforged.neoforge.registries.DeferredItem;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    public final Item item;
    public int count;

    public ItemStack(Item item, int count) { this.item = item; this.count = count; }

    public boolean isEmpty() { return item == null || count <= 0; }
    public boolean is(DeferredItem<?> holder) { return !isEmpty() && item == holder.get(); }
    /**
     * Always subtracts; the game spares creative players.
     */
    public void consume(int amount, Entity entity) { count -= amount; }
}
