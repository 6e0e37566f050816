/*
 * Carries one flag from client to server. On the server it moves the sender's form one level up or
 * down. It refuses with an action-bar message when there is no further form that way, or when
 * stepping up without enough Ki. Going down needs no Ki, and every outcome ends with a full aura
 * sync.
 */
package com.alretec.mod.network.packet;

import com.alretec.mod.capability.AuraCapabilityProvider;
import com.alretec.mod.network.ModNetwork;
import com.alretec.mod.util.TransformationLevel;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * Asks the server to step the sender's form one up or one down.
 */
public class TransformPacket {
    /**
     * True for a step up, false for a step down; this one boolean is the whole wire format.
     */
    private final boolean up;

    public TransformPacket(boolean up) { this.up = up; }
    public static TransformPacket decode(FriendlyByteBuf buf) { return new TransformPacket(buf.readBoolean()); }
    public void encode(FriendlyByteBuf buf) { buf.writeBoolean(up); }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        // The change is queued onto the main server thread, since Forge calls packet handlers on
        // the network thread.
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            // No sender means the packet did not come from a player connection, so there is no
            // aura to change.
            if (player == null) return;

            player.getCapability(AuraCapabilityProvider.AURA_CAP).ifPresent(aura -> {
                TransformationLevel current = TransformationLevel.fromId(aura.getTransformation());
                TransformationLevel target = up ? current.next() : current.prev();

                // A step that yields the same level means there is no further form in that
                // direction.
                if (target == current) {
                    player.m_5661_(Component.m_237113_(up ? "Already at the highest form!" : "Already in normal form!"), true);
                } else if (up && aura.getKi() < target.kiRequired) {
                    // The required Ki is checked, not spent; AuraEvents drains it while transformed.
                    player.m_5661_(Component.m_237113_("Not enough Ki for " + target.displayName
                            + "! Need " + target.kiRequired), true);
                } else {
                    aura.setTransformation(target.id);
                    // The aura flag follows the form: on for any form above NORMAL, off on
                    // reaching NORMAL.
                    aura.setAuraActive(target != TransformationLevel.NORMAL);
                    player.m_5661_(Component.m_237113_((up ? "Transformed: " : "Powered down: ")
                            + target.displayName + "!"), true);
                }
                // Sent after every branch, refusals included, so the client copy is refreshed even
                // when nothing changed.
                ModNetwork.sendToPlayer(new SyncAuraPacket(aura), player);
            });
        });
        // Marked handled at once; the queued work runs later on the server thread.
        ctx.get().setPacketHandled(true);
    }
}
