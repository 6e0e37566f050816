/*
 * Defines a fast Monster that adds two behaviours to its melee and retaliation goals, both run
 * from m_8119_: it speaks a random line to a nearby player, and it dash-strikes its m_5448_
 * target. Each behaviour has its own counter, decremented per call and reset when it fires: 300
 * for speech and 70 for the dash. Both run only while the level's f_46443_ flag is false. The dash
 * also needs a target, which HurtByTargetGoal, the only target goal, supplies after the mob is
 * hurt.
 */
package com.alretec.mod.entity;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class BladeHeirEntity extends Monster
{
    /**
     * Set to 70 after a dash; while it is nonzero no dash is tried.
     */
    private int dashCooldown = 0;
    /**
     * Set to 300 only when a line is actually sent.
     */
    private int dialogCooldown = 0;

    /**
     * The index formula below works for any array length above zero. An empty array would make it
     * read index 0 and fail.
     */
    private static final String[] DIALOGS = {
        "This sword carries the hopes of the future.",
        "I came from another timeline to prevent disaster.",
        "Trust no one blindly. Even allies can fall.",
        "My blade is sharp, but my resolve is sharper.",
        "The future is not set in stone. We can change it!"
    };

    public BladeHeirEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        this.m_6593_(Component.m_237113_("Blade Heir"));
        this.m_20340_(true);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
            .m_22268_(Attributes.f_22276_, 220.0)
            .m_22268_(Attributes.f_22281_, 25.0)
            .m_22268_(Attributes.f_22279_, 0.50)
            .m_22268_(Attributes.f_22277_, 45.0)
            .m_22268_(Attributes.f_22284_, 8.0);
    }

    @Override
    protected void m_8099_()
    {
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.5, false));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 0.9));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 10.0F));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
        // With only this target goal, the mob stays passive until something hurts it.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // Cooldowns
        if (dashCooldown > 0) dashCooldown--;
        // Both counters stop at 0.
        if (dialogCooldown > 0) dialogCooldown--;

        // Dialog system
        if (dialogCooldown == 0 && !this.m_9236_().f_46443_) {
            // Only the first player in the list from the m_82400_(6.0) box receives the message.
            List<Player> nearby = this.m_9236_().m_45976_(Player.class,
                this.m_20191_().m_82400_(6.0));
            if (!nearby.isEmpty()) {
                // For example, Math.random() = 0.41 gives 0.41 * 5 = 2.05, which is index 2.
                String dialog = DIALOGS[(int)(Math.random() * DIALOGS.length)];
                nearby.get(0).m_5661_(Component.m_237113_("[Blade Heir] " + dialog), false);
                dialogCooldown = 300;
            }
        }

        // Quick dash attack
        if (!this.m_9236_().f_46443_ && dashCooldown == 0 &&
            this.m_5448_() != null) {
            double dist = this.m_20270_(this.m_5448_());
            // A dash happens only when dist is strictly between 4.0 and 15.0. Outside that range
            // dashCooldown stays 0 and the check repeats on the next call.
            if (dist > 4.0 && dist < 15.0) {
                // The offset to the target passes through m_82541_ and m_82490_(3.5). Only its x
                // and z components are used, and y is replaced by 0.4 below.
                Vec3 dir = this.m_5448_().m_20182_()
                    .m_82546_(this.m_20182_()).m_82541_().m_82490_(3.5);
                this.m_20334_(dir.f_82479_, 0.4, dir.f_82481_);
                // The 30.0 damage is applied on the same call as the motion change, not on
                // contact, so it lands wherever the mob ends up.
                this.m_5448_().m_6469_(
                    this.m_9236_().m_269111_().m_269264_(), 30.0f);
                dashCooldown = 70;
            }
        }
    }

    /**
     * Returns false for every player argument.
     */
    @Override
    public boolean m_6935_(Player player) {
        return false;
    }
}
