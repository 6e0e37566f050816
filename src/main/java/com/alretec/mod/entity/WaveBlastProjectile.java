/*
 * A projectile that moves in a straight line, counts its own age and damages the first living
 * entity it meets other than its owner. m_8119_ drives it: it ages the projectile, spawns
 * particles, runs a hit test filtered by m_5603_, passes any non-miss result to the inherited
 * m_6532_, and then moves. The entity-hit handler m_5790_, the block-hit handler m_8060_ and the
 * age limit all end by calling m_146870_.
 */
package com.alretec.mod.entity;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class WaveBlastProjectile extends Projectile implements ItemSupplier {

    /**
     * With the strict check ticksAlive > MAX_LIFE, the projectile is ended on the 101st call of
     * m_8119_.
     */
    private static final int MAX_LIFE = 100;
    private int ticksAlive = 0;
    /**
     * Damage for an entity hit; 12 unless setDamage is called before the hit lands.
     */
    private float damage = 12.0F;

    public WaveBlastProjectile(EntityType<? extends WaveBlastProjectile> type, Level level) {
        super(type, level);
    }

    public void setDamage(float damage) {
        this.damage = damage;
    }

    @Override
    public ItemStack m_7846_() {
        return new ItemStack(Items.f_42452_);
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Age is counted first, so an expired projectile returns before it spawns particles, tests
        // for hits or moves.
        ticksAlive++;
        if (ticksAlive > MAX_LIFE) {
            m_146870_();
            return;
        }
        if (m_9236_().f_46443_) {
            // Five particles per call, each with a random velocity of (random − 0.5) × 0.5, so
            // −0.25 to 0.25 on each axis.
            for (int i = 0; i < 5; i++) {
                m_9236_().m_7106_(ParticleTypes.f_175830_,
                        m_20185_(), m_20186_(), m_20189_(),
                        (Math.random() - 0.5) * 0.5, (Math.random() - 0.5) * 0.5, (Math.random() - 0.5) * 0.5);
            }
        }
        // m_5603_ filters the hit test, so the owner and entities that are not living never count
        // as hits.
        HitResult hit = ProjectileUtil.m_278158_(this, this::m_5603_);
        if (hit.m_6662_() != HitResult.Type.MISS) {
            m_6532_(hit);
        }
        // The hit test runs before the move, and the velocity is added straight onto the position;
        // nothing here changes it, so speed and direction stay constant.
        Vec3 movement = m_20184_();
        m_6034_(m_20185_() + movement.f_82479_, m_20186_() + movement.f_82480_,
                m_20189_() + movement.f_82481_);
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        Entity target = result.m_82443_();
        Entity owner = m_19749_();
        // A hit on the owner or on a non-living entity deals no damage, but the projectile is
        // still ended below.
        if (target != owner && target instanceof LivingEntity livingTarget) {
            DamageSource source = m_9236_().m_269111_().m_269264_();
            // With a player owner, the damage source is built with that player instead of using
            // the default one.
            if (owner instanceof Player player) {
                source = m_9236_().m_269111_().m_269075_(player);
            }
            livingTarget.m_6469_(source, damage);
            m_9236_().m_6263_(null, m_20185_(), m_20186_(), m_20189_(),
                    SoundEvents.f_11913_, SoundSource.NEUTRAL, 1.0F, 1.5F);
        }
        m_146870_();
    }

    @Override
    protected void m_8060_(BlockHitResult result) {
        // This sound plays only where f_46443_ is false, at half the volume of the entity-hit
        // sound.
        if (!m_9236_().f_46443_) {
            m_9236_().m_6263_(null, m_20185_(), m_20186_(), m_20189_(),
                    SoundEvents.f_11913_, SoundSource.NEUTRAL, 0.5F, 1.5F);
        }
        m_146870_();
    }

    @Override
    protected boolean m_5603_(Entity entity) {
        return entity != m_19749_() && entity instanceof LivingEntity;
    }

}
