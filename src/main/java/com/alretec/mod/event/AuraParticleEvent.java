/*
 * Spawns aura particles around the local player once per client tick while they are transformed.
 * If a player and a level exist and the capability reports a form other than 0, three passes run.
 * Each pass picks one random offset and velocity. The form number then chooses which particle
 * types come from that point: two per pass for forms 1 and 2, three for forms 3 to 5, four for
 * form 6. Any other nonzero form emits nothing.
 */
package com.alretec.mod.event;

import com.alretec.mod.capability.AuraCapabilityProvider;

import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "alretec", value = Dist.CLIENT)
public class AuraParticleEvent {

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Client ticks fire in START and END; handling only END adds particles once per tick.
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.m_91087_();
        // If either the player or the level is null, the handler stops before reading the
        // capability.
        if (mc.f_91074_ == null || mc.f_91073_ == null) return;

        Player player = mc.f_91074_;
        player.getCapability(AuraCapabilityProvider.AURA_CAP).ifPresent(aura -> {
            int transform = aura.getTransformation();
            // This return leaves only the lambda, so an untransformed player gets no particles.
            if (transform == 0) return;

            double x = player.m_20185_();
            double y = player.m_20186_();
            double z = player.m_20189_();

            for (int i = 0; i < 3; i++) {
                // Offsets spread each point over −0.6 to 0.6 on both horizontal axes and 0 to 2
                // upward from the player's position.
                double ox = (Math.random() - 0.5) * 1.2;
                double oz = (Math.random() - 0.5) * 1.2;
                double oy = Math.random() * 2.0;
                // Horizontal velocity is a tenth of the offset, so particles drift away from the
                // center; an offset of 0.5 gives 0.05. Vertical speed is 0.15 to 0.25 upward.
                double vx = ox * 0.1;
                double vy = 0.15 + Math.random() * 0.1;
                double vz = oz * 0.1;

                // Extra particles in a form reuse the same offset scaled by 0.5, 1.5 or 2. Some
                // scale the velocity up to three times, and one in form 5 sinks at a fixed 0,
                // −0.05, 0. There is no default branch, so forms above 6 spawn nothing.
                switch (transform) {
                    case 1 -> {
                        mc.f_91073_.m_7106_(ParticleTypes.f_123744_, x + ox, y + oy, z + oz, vx, vy, vz);
                        mc.f_91073_.m_7106_(ParticleTypes.f_123780_, x + ox, y + oy * 0.5, z + oz, 0, 0.05, 0);
                    }
                    case 2 -> {
                        mc.f_91073_.m_7106_(ParticleTypes.f_175830_, x + ox, y + oy, z + oz, vx, vy, vz);
                        mc.f_91073_.m_7106_(ParticleTypes.f_123745_, x + ox * 0.5, y + oy, z + oz * 0.5, vx, vy, vz);
                    }
                    case 3 -> {
                        mc.f_91073_.m_7106_(ParticleTypes.f_123799_, x + ox, y + oy, z + oz, vx, vy, vz);
                        mc.f_91073_.m_7106_(ParticleTypes.f_175830_, x + ox, y + oy * 1.5, z + oz, vx * 2, vy * 2, vz * 2);
                        mc.f_91073_.m_7106_(ParticleTypes.f_123810_, x + ox, y + oy, z + oz, vx, vy + 0.1, vz);
                    }
                    case 4 -> {
                        mc.f_91073_.m_7106_(ParticleTypes.f_123750_, x + ox, y + oy, z + oz, vx, vy, vz);
                        mc.f_91073_.m_7106_(ParticleTypes.f_123744_, x + ox, y + oy * 1.5, z + oz, vx, vy * 2, vz);
                        mc.f_91073_.m_7106_(ParticleTypes.f_123809_, x + ox * 1.5, y + oy, z + oz * 1.5, vx, vy, vz);
                    }
                    case 5 -> {
                        mc.f_91073_.m_7106_(ParticleTypes.f_123756_, x + ox, y + oy, z + oz, vx, vy, vz);
                        mc.f_91073_.m_7106_(ParticleTypes.f_123755_, x + ox, y + oy * 0.5, z + oz, vx, vy, vz);
                        mc.f_91073_.m_7106_(ParticleTypes.f_123801_, x + ox * 1.5, y + oy * 1.5, z + oz * 1.5, 0, -0.05, 0);
                    }
                    case 6 -> {
                        mc.f_91073_.m_7106_(ParticleTypes.f_123810_, x + ox, y + oy, z + oz, vx * 3, vy * 3, vz * 3);
                        mc.f_91073_.m_7106_(ParticleTypes.f_123796_, x + ox, y + oy * 0.5, z + oz, vx, vy * 0.5, vz);
                        mc.f_91073_.m_7106_(ParticleTypes.f_175830_, x + ox * 2, y + oy * 2, z + oz * 2, vx * 3, vy * 3, vz * 3);
                        mc.f_91073_.m_7106_(ParticleTypes.f_175821_, x + ox, y + oy, z + oz, vx, vy, vz);
                    }
                }
            }
        });
    }

}
