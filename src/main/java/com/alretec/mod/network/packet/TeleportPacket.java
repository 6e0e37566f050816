/*
 * Handles a bodiless request that moves the sending player along its look vector for 100 Ki from
 * the AURA_CAP capability. The distance grows with transformation. Particles are spawned at the
 * start point and the end point. After a move, the updated capability goes back through
 * SyncAuraPacket, followed by a message showing the distance.
 */
package com.alretec.mod.network.packet;

import com.alretec.mod.capability.AuraCapabilityProvider;
import com.alretec.mod.network.ModNetwork;

import java.util.function.Supplier;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkEvent;

public class TeleportPacket {

    public static TeleportPacket decode(FriendlyByteBuf buf) {
        return new TeleportPacket();
    }

    public void encode(FriendlyByteBuf buf) {}

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player == null) return;

            player.getCapability(AuraCapabilityProvider.AURA_CAP).ifPresent(aura -> {
                // Both the threshold and the deduction; a refusal leaves Ki unchanged.
                int kiCost = 100;
                // Worked values: transformation 0 gives 10 blocks, 2 gives 16 and 6 gives 28.
                int teleportDistance = 10 + aura.getTransformation() * 3;

                if (aura.getKi() >= kiCost) {
                    aura.consumeKi(kiCost);

                    // Телепортация
                    Vec3 look = player.m_20154_();
                    // All three components of look are scaled by the same distance, e.g. look (0,
                    // 0, 1) with 10 blocks shifts only z by 10.
                    double newX = player.m_20185_() + look.f_82479_ * teleportDistance;
                    double newY = player.m_20186_() + look.f_82480_ * teleportDistance;
                    double newZ = player.m_20189_() + look.f_82481_ * teleportDistance;

                    // Эффекты
                    Level level = player.m_9236_();
                    if (level instanceof ServerLevel serverLevel) {
                        // The first burst is spawned before m_6021_, so it uses the old position.
                        serverLevel.m_8767_(ParticleTypes.f_123760_, player.m_20185_(), player.m_20186_() + 1, player.m_20189_(), 
                                20, 0.5, 1.0, 0.5, 0.1);
                    }

                    // The target is computed before this call, so the end particles use the same
                    // coordinates the player was sent to.
                    player.m_6021_(newX, newY, newZ);

                    // Эффекты в новой позиции
                    Level levelAfter = player.m_9236_();
                    // The level is read again after the move and checked once more before the
                    // second burst.
                    if (levelAfter instanceof ServerLevel serverLevelAfter) {
                        serverLevelAfter.m_8767_(ParticleTypes.f_123760_, newX, newY + 1, newZ, 20, 0.5, 1.0, 0.5, 0.1);
                    }

                    // The sync is sent only on success, after the Ki was consumed.
                    ModNetwork.sendToPlayer(new SyncAuraPacket(aura), player);
                    player.m_5661_(Component.m_237113_("Instant Transmission! (" + teleportDistance + " blocks)"), true);
                } else {
                    player.m_5661_(Component.m_237113_("Not enough Ki to teleport! Need " + kiCost), true);
                }
            });
        });
        // Marked handled right after queuing, before the queued teleport runs.
        ctx.get().setPacketHandled(true);
    }
}
