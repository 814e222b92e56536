/*
 * Defines the Void Saver item, which differs from a plain Item only in its tooltip, where two
 * translated lines are appended. Nothing happens when it is used; FendaRelEvents looks for it in
 * the offhand and then the inventory, and uses up one per void rescue.
 */
package com.fendarel;

import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;

public class FendaRelItem extends Item {
    public FendaRelItem(Properties properties) {
        super(properties);
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay display,
                                Consumer<Component> builder, TooltipFlag flag) {
        builder.accept(Component.translatable("item.fendarel.void_saver.tooltip.description")
                .withStyle(ChatFormatting.GRAY));
        builder.accept(Component.translatable("item.fendarel.void_saver.tooltip.consumed")
                .withStyle(ChatFormatting.DARK_PURPLE));
    }
}
