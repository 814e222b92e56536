// Plays the game's part on the stand-in in stubs/: loads the mod and plays its jobs.
package com.fendarel;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Dimension;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public final class FendaRelExample {
    public static void main(String[] args) {
        // A bus of its own stands in for the mod bus given to FendaRel, while player events go
        // through the static NeoForge.EVENT_BUS.
        IEventBus modBus = BusBuilder.builder().build();
        new FendaRel(modBus);
        for (CreativeModeTabs tab : CreativeModeTabs.values()) {
            // Each post returns the event, whose items list holds what handlers accepted for that
            // tab; Item.toString prints the item id.
            System.out.println(tab + " tab: " + modBus.post(new BuildCreativeModeTabContentsEvent(tab)).items);
        }
        System.out.println(FendaRel.VOID_SAVER.get().getName().getString());
        FendaRel.VOID_SAVER.get().appendHoverText(ItemStack.EMPTY, null, null,
                line -> System.out.println("  " + line.getString() + " [" + line.style() + "]"), null);

        // On stone at 3 63 3, in the one loaded chunk, with two Void Savers; then it falls to y -75.
        ServerPlayer player = new ServerPlayer(new ServerLevel(Dimension.OVERWORLD, -64), 3.5, 64, 3.5);
        // isLoaded shifts x and z right by 4, so block 3 63 3 lies in chunk 0 0 and only this
        // entry makes it count as loaded.
        player.level.loadedChunks.add(List.of(0, 0));
        player.level.blocks.put(new BlockPos(3, 63, 3), BlockState.STONE);
        // The stack is kept in savers because consume lowers its count in place, so the prints
        // below show how many were used.
        ItemStack savers = player.inventory.items[5] = new ItemStack(FendaRel.VOID_SAVER.get(), 2);
        player.onGround = true;
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Pre(player));
        player.onGround = false;
        player.teleportTo(3.5, -75, 3.5);
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Pre(player));
        System.out.println("Fell: at " + player.blockPosition() + ", " + savers.count + " left, " + player.effects
                + ", " + player.level.output + ", action bar: " + player.message.getString());

        player.teleportTo(3.5, -80, 3.5);
        System.out.println("Void damage cancelled: " + NeoForge.EVENT_BUS.post(new LivingIncomingDamageEvent(
                player, DamageTypes.FELL_OUT_OF_WORLD)).isCanceled() + ", at " + player.blockPosition()
                + ", " + savers.count + " left");
        player.teleportTo(3.5, -75, 3.5);
        // The test file expects the fall and the cancelled damage to spend one saver each, so this
        // tick runs with none.
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Pre(player));
        System.out.println("Fell, none left: at " + player.blockPosition());
    }
}
