// Stand-in for Minecraft: the server's level; it holds the player and respawns it after death.
package net.minecraft.server.level;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class ServerLevel extends Level {
    private ServerPlayer player;

    public ServerLevel() { super(false); }

    public ServerPlayer getPlayer() { return player; }

    public void setPlayer(ServerPlayer player) {
        if (this.player != null) getEntities().remove(this.player);
        this.player = player;
        m_7967_(player);
    }

    /**
     * Returns count here; the real method returns how many players were sent the particles.
     */
    public int m_8767_(ParticleOptions particle, double x, double y, double z, int count,
                       double dx, double dy, double dz, double speed) {
        addParticles(particle, count);
        return count;
    }

    /** A dead player is replaced at once by a new one, which the mods may fill from the old. */
    void respawn(ServerPlayer dead) {
        dead.invalidateCaps();
        ServerPlayer fresh = new ServerPlayer(this);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(fresh, dead, true));
        setPlayer(fresh);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(fresh, false));
    }
}
