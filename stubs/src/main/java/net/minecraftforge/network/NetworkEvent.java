// Stand-in for Forge: what a packet handler is given.
package net.minecraftforge.network;

import java.util.concurrent.CompletableFuture;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    public static class Context {
        private final ServerPlayer sender;

        public Context(ServerPlayer sender) { this.sender = sender; }

        /** The player who sent the packet; null for a packet that came from the server. */
        public ServerPlayer getSender() { return sender; }

        /**
         * Runs the work at once; Forge queues it instead.
         */
        public CompletableFuture<Void> enqueueWork(Runnable work) {
            work.run();
            return CompletableFuture.completedFuture(null);
        }

        /** Every message is handled at once here, so the flag is not kept. */
        public void setPacketHandled(boolean handled) {}
    }
}
