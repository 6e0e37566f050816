/*
 * Sets up the single channel under alretec:main and registers six message types. Sending is
 * wrapped in two helpers: one from client to server, one from the server to a single player.
 * register must run before any packet is sent. Both sides must register the same types in the same
 * order, because ids are handed out by position.
 */
package com.alretec.mod.network;

import com.alretec.mod.network.packet.HealPacket;
import com.alretec.mod.network.packet.KiExplosionPacket;
import com.alretec.mod.network.packet.SkillPacket;
import com.alretec.mod.network.packet.SyncAuraPacket;
import com.alretec.mod.network.packet.TeleportPacket;
import com.alretec.mod.network.packet.TransformPacket;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * The mod's one channel: key requests go to the server, aura snapshots come back to the client.
 */
public class ModNetwork {

    /**
     * Both accept predicates compare against this string, so a peer with a different version
     * string is refused.
     */
    private static final String PROTOCOL_VERSION = "1";

    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("alretec", "main"),
            () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

    public static void register() {
        // Ids count up from 0 in call order. Inserting a packet in the middle renumbers every
        // later one on both sides.
        int id = 0;
        CHANNEL.registerMessage(id++, TransformPacket.class, TransformPacket::encode, TransformPacket::decode, TransformPacket::handle);
        CHANNEL.registerMessage(id++, HealPacket.class, HealPacket::encode, HealPacket::decode, HealPacket::handle);
        CHANNEL.registerMessage(id++, TeleportPacket.class, TeleportPacket::encode, TeleportPacket::decode, TeleportPacket::handle);
        CHANNEL.registerMessage(id++, KiExplosionPacket.class, KiExplosionPacket::encode, KiExplosionPacket::decode, KiExplosionPacket::handle);
        CHANNEL.registerMessage(id++, SkillPacket.class, SkillPacket::encode, SkillPacket::decode, SkillPacket::handle);
        CHANNEL.registerMessage(id++, SyncAuraPacket.class, SyncAuraPacket::encode, SyncAuraPacket::decode, SyncAuraPacket::handle);
    }

    public static <MSG> void sendToServer(MSG message) {
        CHANNEL.sendToServer(message);
    }

    public static <MSG> void sendToPlayer(MSG message, ServerPlayer player) {
        // PLAYER targets only the given player's connection, not everyone in range.
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), message);
    }
}
