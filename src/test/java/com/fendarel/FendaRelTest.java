/*
 * Checks the mod through the stubs: a static block builds FendaRel once on a private mod bus,
 * stand puts a player on stone in a loaded chunk and posts one tick, and fall moves the player to
 * a low y away from that stone and posts another. Each test then joins stub fields such as stack
 * counts, effects, the level's logged sounds and particles and the action-bar message into one
 * string and compares it. Player events go through the static NeoForge.EVENT_BUS, which every test
 * shares.
 */
package com.fendarel;

import static org.junit.jupiter.api.Assertions.assertEquals;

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
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import org.junit.jupiter.api.Test;

class FendaRelTest {
    private static final IEventBus MOD_BUS = BusBuilder.builder().build();

    static {
        // Runs once when the class loads; VOID_SAVER.get() in the stub stays null until a
        // DeferredRegister's register has run.
        new FendaRel(MOD_BUS);
    }

    /** Stands on stone at 20 63 3 in chunk 1 0, the one loaded. */
    private static ServerPlayer stand(int minY, int savers) {
        ServerPlayer player = new ServerPlayer(new ServerLevel(Dimension.OVERWORLD, minY), 20.5, 64, 3.5);
        // 20 >> 4 and 3 >> 4 give chunk 1 0, so the stone under the player lies in a loaded chunk.
        player.level.loadedChunks.add(List.of(1, 0));
        player.level.blocks.put(new BlockPos(20, 63, 3), BlockState.STONE);
        player.inventory.items[4] = new ItemStack(FendaRel.VOID_SAVER.get(), savers);
        player.onGround = true;
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Pre(player));
        return player;
    }

    private static String fall(ServerPlayer player, double y) {
        // x 50.5 has no blocks under it, so a returned x of 20.5 shows the player was put back
        // over the recorded stone.
        player.teleportTo(50.5, y, 3.5);
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Pre(player));
        return player.getX() + " " + player.getY() + " " + player.getZ();
    }

    @Test
    void loadingRegistersTheVoidSaverForTheToolsTabAlone() {
        assertEquals("[fendarel:void_saver] []", MOD_BUS.post(new BuildCreativeModeTabContentsEvent(
                CreativeModeTabs.TOOLS_AND_UTILITIES)).items + " "
                + MOD_BUS.post(new BuildCreativeModeTabContentsEvent(CreativeModeTabs.COMBAT)).items);
    }

    @Test
    void tooltipIsGrayThenDarkPurpleFromTheLanguageFile() {
        StringBuilder lines = new StringBuilder(FendaRel.VOID_SAVER.get().getName().getString());
        FendaRel.VOID_SAVER.get().appendHoverText(ItemStack.EMPTY, null, null,
                line -> lines.append(", " + line.getString() + " " + line.style()), null);
        assertEquals("Void Saver, Saves you from the void. GRAY, Used up when it does. DARK_PURPLE",
                lines.toString());
    }

    @Test
    void rescueUsesTheOffhandVoidSaverFirstAndStopsThePlayerAboveItsLastGround() {
        ServerPlayer player = stand(-64, 2);
        player.offhand = new ItemStack(FendaRel.VOID_SAVER.get(), 1);
        // With null here, the later read of deltaMovement.y throws unless the mod sets a new
        // motion.
        player.deltaMovement = null;
        // -70 is six below minY -64; the stone at y 63 has its top at 64, and the expected 74.0 is
        // ten above it.
        assertEquals("20.5 74.0 3.5", fall(player, -70));
        assertEquals("0 2 0.0 [MobEffectInstance[effect=SLOW_FALLING, duration=200]] [TOTEM_USE at 74.0, 60"
                + " TOTEM_OF_UNDYING at 75.0] true The Void Saver saved you!", player.offhand.count
                + " " + player.inventory.items[4].count + " " + player.deltaMovement.y + " " + player.effects + " "
                + player.level.output + " " + player.overlay + " " + player.message.getString());
    }

    @Test
    void voidDamageIsCancelledOnlyWhenAVoidSaverIsUsedUp() {
        ServerPlayer player = stand(-64, 1);
        String cancelled = "";
        for (DamageTypes type : new DamageTypes[] {DamageTypes.GENERIC, DamageTypes.FELL_OUT_OF_WORLD,
                DamageTypes.FELL_OUT_OF_WORLD}) {
            // The same player, holding one saver, takes all three events in order.
            cancelled += NeoForge.EVENT_BUS.post(new LivingIncomingDamageEvent(player, type)).isCanceled() + " ";
        }
        assertEquals("false true false ", cancelled);
    }

    @Test
    void loggingOutForgetsTheLastGroundSoGroundNearTheSpawnIsSought() {
        ServerPlayer player = stand(-128, 1);
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        player.level.loadedChunks.add(List.of(0, 0));
        // Near the spawn at 0 64 0: lava, unloaded stone, water.
        player.level.blocks.put(new BlockPos(0, 63, 0), BlockState.LAVA);
        player.level.blocks.put(new BlockPos(-1, 63, 0), BlockState.STONE);
        // Lava is passed over and the stone's chunk -1 0 is unloaded, so the expected rescue lands
        // on the water's top at 64.
        player.level.blocks.put(new BlockPos(1, 63, 1), BlockState.WATER);
        assertEquals("50.5 -133.0 3.5", fall(player, -133)); // above the threshold of this deeper world
        assertEquals("1.5 74.0 1.5", fall(player, -134));
    }
}
