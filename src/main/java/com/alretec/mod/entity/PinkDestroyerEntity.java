/*
 * Defines a heavy mob that hunts the nearest player in melee and, every 80 ticks while it has a
 * target, fires a fan of three projectiles. Each projectile is built from the registered wave
 * blast type, owned by this mob, given 30 damage, and launched from eye height toward a point one
 * block above the target's feet. The single cooldown field is decremented each tick and checked
 * only off the client side.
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

public class PinkDestroyerEntity extends Monster {

    /**
     * Ticks left before the next volley; reset to 80 once all three blasts are spawned.
     */
    private int ballCooldown = 0;

    public PinkDestroyerEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        this.m_6593_(Component.m_237113_("Pink Destroyer"));
        this.m_20340_(true);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
            .m_22268_(Attributes.f_22276_, 600.0)
            .m_22268_(Attributes.f_22281_, 18.0)
            .m_22268_(Attributes.f_22279_, 0.28)
            .m_22268_(Attributes.f_22277_, 60.0)
            .m_22268_(Attributes.f_22284_, 10.0)
            .m_22268_(Attributes.f_22278_, 1.0);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 0.9, false));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 0.6));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 15.0f));
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (ballCooldown > 0) ballCooldown--;

        // Fires a fan of three blasts at the target
        if (!this.m_9236_().f_46443_ && ballCooldown == 0 && this.m_5448_() != null) {
            for (int i = 0; i < 3; i++) {
                WaveBlastProjectile ball = new WaveBlastProjectile(
                    ModEntities.WAVE_BLAST_PROJECTILE.get(), this.m_9236_());
                // Owner and damage are set before the blast is added to the level.
                ball.m_5602_(this);
                ball.setDamage(30.0f);
                ball.m_6034_(this.m_20185_(), this.m_20188_(), this.m_20189_());
                // Aims at the target's position raised by 1, measured from the blast's spawn
                // point, then normalised to length 1.
                Vec3 dir = this.m_5448_().m_20182_().m_82520_(0, 1, 0)
                    .m_82546_(ball.m_20182_()).m_82541_();
                // For i = 0, 1, 2 the spread is -0.2, 0 and +0.2, added to both x and z: a
                // direction of (1, 0, 0) gives (0.8, 0, -0.2), (1, 0, 0) and (1.2, 0, 0.2), and
                // the side blasts are not renormalised.
                double spread = (i - 1) * 0.2;
                ball.m_20334_(dir.f_82479_ + spread, dir.f_82480_, dir.f_82481_ + spread);
                this.m_9236_().m_7967_(ball);
            }
            ballCooldown = 80;
        }
    }
}
