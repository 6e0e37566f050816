// Stand-in for Minecraft: anything that exists in a level, with position, motion, box and capabilities.
package net.minecraft.world.entity;

import java.util.Map;

import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public abstract class Entity implements ICapabilityProvider {
    private final EntityType<?> type;
    private final Level level;
    public int f_19797_;
    private double x, y, z;
    private Vec3 motion = Vec3.ZERO;
    private float yaw, pitch;
    protected boolean onGround;
    private boolean removed;
    private Component customName;
    private final Map<ResourceLocation, ICapabilityProvider> capabilities;
    private boolean capabilitiesValid = true;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        m_8097_();
        AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(Entity.class, this);
        MinecraftForge.EVENT_BUS.post(event);
        capabilities = event.getCapabilities();
    }

    public EntityType<?> getType() { return type; }
    public Level m_9236_() { return level; }

    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public double m_20188_() { return y + type.getHeight() * 0.85; }
    public Vec3 m_20182_() { return new Vec3(x, y, z); }
    public float m_20206_() { return type.getHeight(); }

    public AABB m_20191_() {
        double half = type.getWidth() / 2.0;
        return new AABB(x - half, y, z - half, x + half, y + type.getHeight(), z + half);
    }

    public Vec3 m_20184_() { return motion; }
    public void m_20334_(double mx, double my, double mz) { motion = new Vec3(mx, my, mz); }
    public void m_20256_(Vec3 motion) { this.motion = motion; }

    public float m_146909_() { return pitch; }
    public float m_146908_() { return yaw; }

    /**
     * Angles are stored as given, where Minecraft takes each one modulo 360.
     */
    public void setRot(float yaw, float pitch) {
        this.yaw = yaw;
        this.pitch = pitch;
    }

    /** The unit vector the entity looks along: yaw 0 and pitch 0 look towards +z. */
    public Vec3 m_20154_() {
        double yawRad = Math.toRadians(yaw);
        double pitchRad = Math.toRadians(pitch);
        return new Vec3(-Math.sin(yawRad) * Math.cos(pitchRad), -Math.sin(pitchRad), Math.cos(yawRad) * Math.cos(pitchRad));
    }

    public double m_20270_(Entity other) { return m_20182_().m_82546_(other.m_20182_()).length(); }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void m_6021_(double x, double y, double z) { m_6034_(x, y, z); }

    public boolean m_20096_() { return onGround; }

    public void m_146870_() { removed = true; }
    public boolean isRemoved() { return removed; }
    public boolean isAlive() { return !removed; }

    public void m_6593_(Component name) { customName = name; }
    /**
     * This is ignored here, while Minecraft stores the flag that shows the name tag.
     */
    public void m_20340_(boolean visible) {}

    /**
     * This gives a String here, where Minecraft returns a Component, and with no custom name it
     * falls back to the type id rather than a translated name.
     */
    public String getName() { return customName != null ? customName.getString() : type.getId(); }

    protected void m_8097_() {}

    /**
     * Only the tick count advances here, while Minecraft's base tick also handles fire, air,
     * portals and fall damage.
     */
    public void m_8119_() { f_19797_++; }

    public boolean m_6469_(DamageSource source, float amount) { return false; }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        if (!capabilitiesValid) return LazyOptional.empty();
        for (ICapabilityProvider provider : capabilities.values()) {
            LazyOptional<T> found = provider.getCapability(cap, side);
            if (found.isPresent()) return found;
        }
        return LazyOptional.empty();
    }

    public Map<ResourceLocation, ICapabilityProvider> getCapabilityProviders() { return capabilities; }

    public void invalidateCaps() { capabilitiesValid = false; }
    public void reviveCaps() { capabilitiesValid = true; }
}
