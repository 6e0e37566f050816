/*
 * Defines a Monster that targets players on its own and, from m_8119_, hits its target with a
 * timed debuff strike. iceCooldown is decremented per call and set to 80 when the strike fires.
 * The strike needs the level's f_46443_ flag to be false, a target, and dist under 20.0. It adds
 * two MobEffectInstance effects and then deals 15.0 damage, all within one call, with no
 * projectile or contact.
 */
package com.alretec.mod.entity;

import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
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

public class FrostLordEntity extends Monster
{
    /**
     * Starting at 0 lets the first call with a target within 20.0 strike at once.
     */
    private int iceCooldown = 0;

    public FrostLordEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        this.m_6593_(Component.m_237113_("Frost Lord"));
        this.m_20340_(true);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
            .m_22268_(Attributes.f_22276_, 450.0)
            .m_22268_(Attributes.f_22281_, 22.0)
            .m_22268_(Attributes.f_22279_, 0.33)
            .m_22268_(Attributes.f_22277_, 55.0)
            .m_22268_(Attributes.f_22284_, 16.0);
    }

    @Override
    protected void m_8099_()
    {
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.0, false));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 0.7));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 12.0F));
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // The counter stops at 0.
        if (iceCooldown > 0) iceCooldown--;

        // The range test is dist < 20.0 with no lower bound, so the strike also fires at
        // point-blank range.
        if (!this.m_9236_().f_46443_ && iceCooldown == 0 &&
            this.m_5448_() != null &&
            this.m_20270_(this.m_5448_()) < 20.0f) {
            // Slow target, apply mining fatigue and deal damage
            this.m_5448_().m_7292_(new MobEffectInstance(
                MobEffects.f_19597_, 100, 3));
            this.m_5448_().m_7292_(new MobEffectInstance(
                MobEffects.f_19599_, 100, 2));
            // The damage uses the source returned by m_269264_, the same call the other mobs in
            // this package use.
            this.m_5448_().m_6469_(
                this.m_9236_().m_269111_().m_269264_(), 15.0f);
            // The counter reaches 0 again on the 80th following call, which can strike.
            iceCooldown = 80;
        }
    }
}
