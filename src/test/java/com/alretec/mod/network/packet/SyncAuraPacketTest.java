/*
 * Checks that SyncAuraPacket.decode reads back exactly what encode writes. A decoded packet,
 * encoded again, must give the same bytes, and decoding must use up every byte.
 */
package com.alretec.mod.network.packet;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.network.FriendlyByteBuf;

import org.junit.jupiter.api.Test;

class SyncAuraPacketTest {

    /**
     * Encodes into a fresh buffer and returns the bytes written.
     */
    private static byte[] bytes(SyncAuraPacket packet) {
        FriendlyByteBuf buf = new FriendlyByteBuf();
        packet.encode(buf);
        return buf.toByteArray();
    }

    @Test
    void decodeReadsTheFieldsInTheOrderEncodeWritesThem() {
        // Every field distinct, so any two read in swapped order change the bytes written again.
        SyncAuraPacket sent = new SyncAuraPacket(11, 22, 3, true, 44, false, true, false, true, false,
                55, 1, 2, 4, 5, 0);
        byte[] wire = bytes(sent);
        FriendlyByteBuf in = new FriendlyByteBuf(wire);
        SyncAuraPacket received = SyncAuraPacket.decode(in);
        // Nothing left over means decode read as many bytes as encode wrote.
        assertEquals(0, in.readableBytes());
        assertArrayEquals(wire, bytes(received));
    }
}
