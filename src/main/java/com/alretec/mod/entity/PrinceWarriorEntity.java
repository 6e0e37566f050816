/*
 * Defines a fast melee mob that targets the nearest player and, when that target is between 5 and
 * 20 blocks away, lunges toward it by overwriting its own velocity. The lunge deals no damage
 * itself; it closes the gap so the melee goal can strike. A single cooldown, decremented every
 * tick and checked only off the client side, allows at most one lunge per 100 ticks.
 */
package com.alretec.mod.entity;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class PrinceWarriorEntity extends Monster {

    /**
     * Ticks left before the next dash; set to 100 only when a dash actually starts.
     */
    private int dashCooldown = 0;

    public PrinceWarriorEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        this.m_6593_(Component.m_237113_("Prince Warrior"));
        this.m_20340_(true);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
            .m_22268_(Attributes.f_22276_, 250.0)
            .m_22268_(Attributes.f_22281_, 18.0)
            .m_22268_(Attributes.f_22279_, 0.45)
            .m_22268_(Attributes.f_22277_, 50.0)
            .m_22268_(Attributes.f_22284_, 10.0)
            .m_22268_(Attributes.f_22278_, 0.8);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        // Melee at 1.4 speed under priority 2, so chasing the target outranks strolling and
        // looking around.
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.4, false));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 0.8));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 10.0f));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (dashCooldown > 0) dashCooldown--;

        // Dash toward a target at mid range
        if (!this.m_9236_().f_46443_ && dashCooldown == 0 && this.m_5448_() != null) {
            double dist = this.m_20270_(this.m_5448_());
            // Both bounds are exclusive, so a target at exactly 5 or 20 blocks does not trigger a
            // dash.
            if (dist > 5 && dist < 20) {
                // Unit vector toward the target scaled to length 2.5; only its x and z parts are
                // used, so a target due east yields velocity (2.5, 0.3, 0.0).
                Vec3 direction = this.m_5448_().m_20182_()
                    .m_82546_(this.m_20182_()).m_82541_().m_82490_(2.5);
                // Replaces the current velocity rather than adding to it, and the fixed 0.3
                // vertical part gives a small hop.
                this.m_20334_(direction.f_82479_, 0.3, direction.f_82481_);
                dashCooldown = 100;
            }
        }
    }
}
