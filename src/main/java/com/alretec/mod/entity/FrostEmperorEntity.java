/*
 * Defines a knockback-resistant Monster that targets players on its own and fires a
 * WaveBlastProjectile at its target from m_8119_. blastCooldown is decremented per call and set to
 * 60 after each shot, so shots come at most once every 60 calls. A shot needs the level's f_46443_
 * flag to be false, a target, and dist strictly between 3.0 and 30.0. The projectile is built,
 * positioned, given damage and velocity, and then added to the level with m_7967_.
 */
package com.alretec.mod.entity;

import com.alretec.mod.init.ModEntities;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class FrostEmperorEntity extends Monster
{
    /**
     * Starting at 0 allows a shot on the first call that finds a target in range.
     */
    private int blastCooldown = 0;

    public FrostEmperorEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        this.m_6593_(Component.m_237113_("Frost Emperor"));
        this.m_20340_(true);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
            .m_22268_(Attributes.f_22276_, 400.0)
            .m_22268_(Attributes.f_22281_, 20.0)
            .m_22268_(Attributes.f_22279_, 0.35)
            .m_22268_(Attributes.f_22277_, 60.0)
            .m_22268_(Attributes.f_22284_, 15.0)
            .m_22268_(Attributes.f_22278_, 1.0);
    }

    @Override
    protected void m_8099_()
    {
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.0, false));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 0.7));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 15.0F));
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        if (blastCooldown > 0) blastCooldown--;

        // Fire Wave Blast at player
        if (!this.m_9236_().f_46443_ && blastCooldown == 0 &&
            this.m_5448_() != null) {
            double dist = this.m_20270_(this.m_5448_());
            // Outside the open range 3.0 to 30.0 the counter stays 0, and the range is tested
            // again on the next call.
            if (dist > 3.0 && dist < 30.0) {
                WaveBlastProjectile blast = new WaveBlastProjectile(
                    ModEntities.WAVE_BLAST_PROJECTILE.get(), this.m_9236_());
                blast.m_5602_(this);
                // The position is set before aiming, because the aim vector is taken from the
                // projectile's own m_20182_.
                blast.m_6034_(this.m_20185_(), this.m_20188_(), this.m_20189_());
                blast.setDamage(20.0f);
                // The aim point is the target's position raised by half its m_20206_ value; for
                // example, a value of 1.8 raises it by 0.9.
                Vec3 dir = this.m_5448_().m_20182_()
                    .m_82520_(0, this.m_5448_().m_20206_() * 0.5, 0)
                    .m_82546_(blast.m_20182_()).m_82541_();
                // The direction that came through m_82541_ is scaled by 2.0 before it becomes the
                // projectile's motion.
                blast.m_20256_(dir.m_82490_(2.0));
                this.m_9236_().m_7967_(blast);
                blastCooldown = 60;
            }
        }
    }

    @Override
    public boolean m_6935_(Player player) {
        // Returns false for every player argument.
        return false;
    }
}
