// Stand-in for Minecraft: what a particle call spawns.
package net.minecraft.core.particles;

public interface ParticleOptions {
    String name();
}
