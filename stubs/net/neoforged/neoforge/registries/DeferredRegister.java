// Game stand-in: entries are made only when register(bus) runs.
package net.neoforged.neoforge.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister {
    final List<Runnable> entries = new ArrayList<>();

    public static Items createItems(String namespace) { return new Items(namespace); }
    /**
     * Ignores the bus and builds entries now; the game waits for its registry event.
     */
    public void register(IEventBus bus) { entries.forEach(Runnable::run); }

    public static class Items extends DeferredRegister {
        private final String namespace;

        Items(String namespace) { this.namespace = namespace; }

        public <T extends Item> DeferredItem<T> registerItem(String name, Function<Item.Properties, T> factory) {
            DeferredItem<T> item = new DeferredItem<>();
            entries.add(() -> item.value = factory.apply(new Item.Properties(namespace + ":" + name)));
            return item;
        }
    }
}
