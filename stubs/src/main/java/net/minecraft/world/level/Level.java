// Stand-in for Minecraft: a level holding entities; it records the sounds played and particles added.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

public abstract class Level {
    public final boolean f_46443_;
    private final List<Entity> entities = new ArrayList<>();
    private final DamageSources damageSources = new DamageSources();
    /** Sounds played, in order. */
    public final List<String> sounds = new ArrayList<>();
    /** Particles added or sent since last cleared, counted by kind. */
    public final Map<String, Integer> particles = new LinkedHashMap<>();

    protected Level(boolean clientSide) { this.f_46443_ = clientSide; }

    public List<Entity> getEntities() { return entities; }

    /**
     * Always stores the entity and returns true, where Minecraft can refuse an entity and return
     * false.
     */
    public boolean m_7967_(Entity entity) {
        entities.add(entity);
        return true;
    }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity e : entities) {
            // Leaves out entities that are not alive, which Minecraft's lookup returns unless the
            // predicate drops them.
            if (type.isInstance(e) && e.isAlive() && e.m_20191_().intersects(box) && filter.test(type.cast(e)))
                found.add(type.cast(e));
        }
        return found;
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) { return m_6443_(type, box, e -> true); }

    public DamageSources m_269111_() { return damageSources; }

    public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source,
                        float volume, float pitch) {
        // Position, volume, pitch and the excluded player are ignored, and nothing is heard.
        sounds.add(sound + " " + source);
    }

    public void m_7106_(ParticleOptions particle, double x, double y, double z, double vx, double vy, double vz) {
        addParticles(particle, 1);
    }

    protected void addParticles(ParticleOptions particle, int count) {
        particles.merge(particle.name(), count, Integer::sum);
    }

    /** Ticks every entity once; the removed ones leave the level. */
    public void tick() {
        for (Entity e : List.copyOf(entities)) {
            if (!e.isRemoved()) e.m_8119_();
        }
        entities.removeIf(Entity::isRemoved);
    }
}
