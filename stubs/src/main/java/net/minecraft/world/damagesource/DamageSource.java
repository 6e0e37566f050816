// Stand-in for Minecraft: the cause of some damage and the entity credited with it.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final Entity causing;

    /**
     * The type and direct entity are dropped here; the real source keeps both.
     */
    public DamageSource(String type, Entity direct, Entity causing) {
        this.causing = causing;
    }

    public Entity m_7639_() { return causing; }
}
