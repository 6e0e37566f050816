// Stand-in for Minecraft: a packet buffer written and read as plain bytes.
package net.minecraft.network;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

public class FriendlyByteBuf {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private final DataOutputStream out = new DataOutputStream(bytes);
    private DataInputStream in;

    /**
     * A buffer built empty can only be written and one built from bytes can only be read, unlike
     * Minecraft's, which reads back what was written to it.
     */
    public FriendlyByteBuf() {}

    public FriendlyByteBuf(byte[] data) { in = new DataInputStream(new ByteArrayInputStream(data)); }

    public byte[] toByteArray() { return bytes.toByteArray(); }

    public FriendlyByteBuf writeInt(int value) {
        try { out.writeInt(value); } catch (IOException e) { throw new UncheckedIOException(e); }
        return this;
    }

    public FriendlyByteBuf writeBoolean(boolean value) {
        try { out.writeBoolean(value); } catch (IOException e) { throw new UncheckedIOException(e); }
        return this;
    }

    public int readInt() {
        try { return in.readInt(); } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public boolean readBoolean() {
        try { return in.readBoolean(); } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public int readableBytes() {
        try { return in.available(); } catch (IOException e) { throw new UncheckedIOException(e); }
    }
}
