/*
 * Registers one item, the Void Saver, adds it to the tools-and-utilities creative tab, and
 * subscribes the void-rescue handlers in FendaRelEvents to the global game event bus. The
 * constructor receives the mod event bus and attaches both the item register and the creative-tab
 * listener to it.
 */
package com.fendarel;

import net.minecraft.world.item.CreativeModeTabs;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

@Mod(FendaRel.MODID)
public class FendaRel {
    public static final String MODID = "fendarel";

    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(MODID);

    public static final DeferredItem<FendaRelItem> VOID_SAVER =
            ITEMS.registerItem("void_saver", FendaRelItem::new);

    public FendaRel(IEventBus modEventBus) {
        ITEMS.register(modEventBus);
        modEventBus.addListener(FendaRel::addCreative);
        // Registering the class rather than an instance subscribes its static handler methods.
        NeoForge.EVENT_BUS.register(FendaRelEvents.class);
    }

    private static void addCreative(BuildCreativeModeTabContentsEvent event) {
        if (event.getTabKey() == CreativeModeTabs.TOOLS_AND_UTILITIES) {
            event.accept(VOID_SAVER);
        }
    }
}
