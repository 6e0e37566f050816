/*
 * Defines a mob that attacks only whoever hurt it, talks to one nearby player, and flings its
 * current target at mid range. Two countdown fields gate the talk and the strike: each drops by
 * one per tick and its action runs only at zero and only off the client side. Melee comes from the
 * registered goals, while the fling and the talk live in the per-tick method.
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

public class GreenGuardianEntity extends Monster {

    /**
     * Ticks left before the arm strike may fire again; set to 80 only after a strike actually
     * lands.
     */
    private int armCooldown = 0;
    /**
     * Ticks left before the next line; set to 300 only when a player was addressed, so with nobody
     * in range the search repeats every tick.
     */
    private int dialogCooldown = 0;

    private static final String[] DIALOGS = {
        "Hmm. Your potential is greater than you think.",
        "I have faced countless battles. I will teach you what I know.",
        "Power alone is not enough. You need strategy.",
        "Keep your guard up, warrior.",
        "I sense a great power within you. Train it well."
    };

    public GreenGuardianEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        this.m_6593_(Component.m_237113_("Green Guardian"));
        this.m_20340_(true);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
            .m_22268_(Attributes.f_22276_, 280.0)
            .m_22268_(Attributes.f_22281_, 22.0)
            .m_22268_(Attributes.f_22279_, 0.35)
            .m_22268_(Attributes.f_22277_, 50.0)
            .m_22268_(Attributes.f_22284_, 12.0)
            .m_22268_(Attributes.f_22278_, 0.5);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.0, false));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 0.7));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 10.0f));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
        // Retaliation is the only target goal here, so the melee goal and the arm strike both wait
        // until something has hurt the guardian.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (armCooldown > 0) armCooldown--;
        if (dialogCooldown > 0) dialogCooldown--;

        // The cooldown is decremented before this check, so a line set to 300 at tick t is next
        // allowed at exactly tick t + 300.
        if (dialogCooldown == 0 && !this.m_9236_().f_46443_) {
            List<Player> nearby = this.m_9236_().m_45976_(Player.class,
                this.m_20191_().m_82400_(6));
            if (!nearby.isEmpty()) {
                String dialog = DIALOGS[(int)(Math.random() * DIALOGS.length)];
                // Only the first player in the result list hears the line; any others in range get
                // nothing.
                nearby.get(0).m_5661_(
                    Component.m_237113_("[Green Guardian] " + dialog), false);
                dialogCooldown = 300;
            }
        }

        // Ranged arm strike: fling and damage a target at mid range
        if (!this.m_9236_().f_46443_ && armCooldown == 0 && this.m_5448_() != null) {
            double dist = this.m_20270_(this.m_5448_());
            // Both bounds are exclusive: targets at exactly 3 or 15 blocks, or closer than 3, are
            // left to the melee goal.
            if (dist < 15 && dist > 3) {
                // Unit vector from guardian to target; the fling scales its horizontal parts by 3
                // and fixes the vertical speed at 0.8, so a target due east gets velocity (3.0,
                // 0.8, 0.0).
                Vec3 dir = this.m_5448_().m_20182_().m_82546_(this.m_20182_()).m_82541_();
                this.m_5448_().m_20334_(dir.f_82479_ * 3.0, 0.8, dir.f_82481_ * 3.0);
                // The 15 damage is applied on the same tick as the fling, through the level's
                // generic damage source.
                this.m_5448_().m_6469_(this.m_9236_().m_269111_().m_269264_(), 15.0f);
                armCooldown = 80;
            }
        }
    }

    public boolean m_6935_(Player player) {
        return false;
    }
}
