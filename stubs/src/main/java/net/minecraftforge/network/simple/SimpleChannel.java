// Stand-in for Forge: a channel of numbered messages; every message is encoded to bytes, decoded
// anew and handed to its handler, the server player being the sender on the way in.
package net.minecraftforge.network.simple;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    /** The host's connection: who sends what the client sends to the server. */
    public static Supplier<ServerPlayer> serverSide = () -> null;

    private record Message<M>(int id, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                              BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {}

    private final ResourceLocation name;
    private final Map<Class<?>, Message<?>> messages = new LinkedHashMap<>();

    public SimpleChannel(ResourceLocation name) { this.name = name; }

    public ResourceLocation getName() { return name; }

    public Map<Class<?>, Integer> messageIds() {
        Map<Class<?>, Integer> ids = new LinkedHashMap<>();
        messages.forEach((type, m) -> ids.put(type, m.id()));
        return ids;
    }

    public <M> void registerMessage(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
                                    Function<FriendlyByteBuf, M> decoder,
                                    BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        messages.put(type, new Message<>(id, encoder, decoder, handler));
    }

    /**
     * The handler runs at once in this process, with the serverSide player as sender, rather than
     * the message going over a connection as in Forge.
     */
    public <M> void sendToServer(M message) { deliver(message, serverSide.get()); }

    /**
     * The target is ignored, and the handler runs here at once with a null sender, whereas Forge
     * sends the message to the targeted client.
     */
    public <M> void send(PacketDistributor.PacketTarget target, M message) { deliver(message, null); }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, ServerPlayer sender) {
        Message<M> m = (Message<M>) messages.get(message.getClass());
        if (m == null) throw new IllegalArgumentException("Unregistered message " + message.getClass().getName());
        FriendlyByteBuf out = new FriendlyByteBuf();
        out.writeInt(m.id());
        m.encoder().accept(message, out);
        FriendlyByteBuf in = new FriendlyByteBuf(out.toByteArray());
        if (in.readInt() != m.id()) throw new IllegalStateException("Bad message id");
        M decoded = m.decoder().apply(in);
        if (in.readableBytes() != 0) throw new IllegalStateException(in.readableBytes() + " bytes left unread");
        NetworkEvent.Context context = new NetworkEvent.Context(sender);
        m.handler().accept(decoded, () -> context);
    }
}
