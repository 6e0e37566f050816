/*
 * Sets the user's Ki to its maximum, restores health, spends one bean and sends the new aura to
 * that player's client so the client copy matches the server.
 */
package com.alretec.mod.item;

import com.alretec.mod.capability.AuraCapabilityProvider;
import com.alretec.mod.network.ModNetwork;
import com.alretec.mod.network.packet.SyncAuraPacket;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Eaten on use: restores all Ki and health, one bean per use.
 */
public class SensuBeanItem extends Item {

    public SensuBeanItem(Properties props) {
        super(props);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        // The restore runs only when the level is not client side. If the player lacks the
        // capability, nothing is restored and no bean is used.
        if (!level.f_46443_) {
            player.getCapability(AuraCapabilityProvider.AURA_CAP).ifPresent(aura -> {
                aura.setKi(aura.getMaxKi());
                player.m_5634_(player.m_21233_());
                stack.m_41774_(1);
                player.m_5661_(Component.m_237113_("Sensu Bean eaten! Ki and health fully restored!"), true);
                if (player instanceof ServerPlayer serverPlayer) {
                    // Only a ServerPlayer can be sent a packet. Without this sync the client copy
                    // keeps its old Ki.
                    ModNetwork.sendToPlayer(new SyncAuraPacket(aura), serverPlayer);
                }
            });
        }

        // Returns the held stack, whose count was already shrunk on the server.
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }
}
