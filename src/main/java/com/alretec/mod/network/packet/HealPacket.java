/*
 * Defines a bodiless request: decode and encode move no bytes, and handle queues work that heals
 * the sending ServerPlayer for a price in Ki. The heal amount is chosen from the AURA_CAP
 * capability's transformation level. Ki is spent only when enough is available. After a heal, a
 * SyncAuraPacket sends the updated capability back to that player.
 */
package com.alretec.mod.network.packet;

import com.alretec.mod.capability.AuraCapabilityProvider;
import com.alretec.mod.network.ModNetwork;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class HealPacket {

    public static HealPacket decode(FriendlyByteBuf buf) {
        return new HealPacket();
    }
    public void encode(FriendlyByteBuf buf) {}

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        // The heal runs in queued work, and setPacketHandled below is called right after queuing,
        // before that work runs.
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            // A null sender ends the work with no effect.
            if (player == null) return;

            player.getCapability(AuraCapabilityProvider.AURA_CAP).ifPresent(aura -> {
                int transform = aura.getTransformation();
                
                // One flat cost for every transformation; only the heal amount varies.
                int kiCost = 200;
                float healAmount;
                
                switch (transform) {
                    case 0: healAmount = 8.0F; break;    // 4 сердца
                    case 1: healAmount = 12.0F; break;   // 6 сердец
                    case 2: healAmount = 16.0F; break;   // 8 сердец
                    case 3: healAmount = 20.0F; break;   // 10 сердец
                    case 4: healAmount = 30.0F; break;   // 15 сердец
                    case 5: healAmount = 40.0F; break;   // 20 сердец
                    // Level 6 uses the player's m_21233_() value instead of a fixed amount.
                    case 6: healAmount = player.m_21233_(); break; // Полное лечение
                    // A negative value or one above 6 falls back to the level-0 amount of 8.0.
                    default: healAmount = 8.0F;
                }

                if (aura.getKi() >= kiCost) {
                    aura.consumeKi(kiCost);
                    player.m_5634_(healAmount);
                    ModNetwork.sendToPlayer(new SyncAuraPacket(aura), player);
                    
                    if (transform == 6) {
                        player.m_5661_(Component.m_237113_("Full heal! Void Surge power!"), true);
                    } else {
                        // Half the heal, truncated to int, e.g. 12.0 shows +6 and 30.0 shows +15.
                        player.m_5661_(Component.m_237113_("+" + (int)(healAmount / 2) + " hearts healed!"), true);
                    }
                } else {
                    // On refusal no Ki is taken and no sync packet is sent.
                    player.m_5661_(Component.m_237113_("Not enough Ki to heal! Need " + kiCost), true);
                }
            });
        });
        ctx.get().setPacketHandled(true);
    }
}
