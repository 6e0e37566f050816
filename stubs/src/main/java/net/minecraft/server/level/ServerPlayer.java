// Stand-in for Minecraft: the player on the server side; its death makes the level respawn it.
package net.minecraft.server.level;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public ServerPlayer(ServerLevel level) { super(level); }

    @Override
    public ServerLevel m_9236_() { return (ServerLevel) super.m_9236_(); }

    @Override
    protected void die(DamageSource source) {
        super.die(source);
        // Respawn is immediate here; in the game it waits for the client to ask for it.
        m_9236_().respawn(this);
    }
}
