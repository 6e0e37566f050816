/*
 * Defines a Monster that hunts players on its own and adds a close-range double hit, run from
 * m_8119_. doubleCooldown is decremented per call and set to 50 after a burst. A burst needs the
 * level's f_46443_ flag to be false, a non-null target and dist under 4.0.
 */
package com.alretec.mod.entity;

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

public class DarkSaiyanEntity extends Monster
{
    /**
     * Starting at 0 lets a burst fire on the first call that finds a target within 4.0.
     */
    private int doubleCooldown = 0;

    public DarkSaiyanEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        this.m_6593_(Component.m_237113_("Dark Saiyan"));
        this.m_20340_(true);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
            .m_22268_(Attributes.f_22276_, 180.0)
            .m_22268_(Attributes.f_22281_, 16.0)
            .m_22268_(Attributes.f_22279_, 0.42)
            .m_22268_(Attributes.f_22277_, 45.0)
            .m_22268_(Attributes.f_22284_, 6.0);
    }

    @Override
    protected void m_8099_()
    {
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.3, false));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 0.8));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 10.0F));
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // The counter stops at 0, so the == 0 check below holds once it runs out.
        if (doubleCooldown > 0) doubleCooldown--;

        // Double hit when close to the target
        if (!this.m_9236_().f_46443_ && doubleCooldown == 0 &&
            this.m_5448_() != null &&
            this.m_20270_(this.m_5448_()) < 4.0f) {
            // Two separate damage calls; the first one's hurt cooldown is cleared so the second
            // lands too, a burst of 40.
            this.m_5448_().m_6469_(
                this.m_9236_().m_269111_().m_269264_(), 20.0f);
            // The reset must sit between the two calls. If it were moved before the first call,
            // the second call would again meet the value the first call set.
            this.m_5448_().f_19802_ = 0;
            this.m_5448_().m_6469_(
                this.m_9236_().m_269111_().m_269264_(), 20.0f);
            // The counter reaches 0 again on the 50th following call, so sustained contact gives
            // at most one pair of hits per 50 calls.
            doubleCooldown = 50;
        }
    }
}
