/*
 * Defines a Monster subclass whose attribute builder, goal setup and m_8119_ logic add two timed
 * behaviours on top of the superclass: a chat line sent to one player found near the mob, and a
 * WaveBlastProjectile launched at its m_5448_ target. Two int counters gate these behaviours. Each
 * counter is decremented in m_8119_ and reset to a fixed value when its behaviour fires, so that
 * behaviour cannot fire again until that many further calls have passed. Both behaviours run only
 * while the level's f_46443_ flag is false.
 */
package com.alretec.mod.entity;

import com.alretec.mod.init.ModEntities;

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

public class BaldStrikerEntity extends Monster
{
    /**
     * Starts at 0, so a shot can fire on the first m_8119_ call that finds a target in range; it
     * is set to 60 after each shot.
     */
    private int discCooldown = 0;
    /**
     * Starts at 0 and is set to 300 only when a line is actually sent, so with nobody nearby the
     * check repeats on every call.
     */
    private int dialogCooldown = 0;

    /**
     * The index is drawn uniformly over the entries, so entries can be added or removed without
     * other changes, as long as at least one remains.
     */
    private static final String[] DIALOGS = {
        "Hey! Want to see my signature move?",
        "I may not look strong, but do not underestimate me!",
        "Friendship is the greatest power of all!",
        "I have trained under the greatest masters!",
        "My technique can cut through anything!"
    };

    /**
     * Every new instance gets the same literal display component and passes true to m_20340_.
     */
    public BaldStrikerEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        this.m_6593_(Component.m_237113_("Bald Striker"));
        this.m_20340_(true);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
            .m_22268_(Attributes.f_22276_, 150.0)
            .m_22268_(Attributes.f_22281_, 12.0)
            .m_22268_(Attributes.f_22279_, 0.42)
            .m_22268_(Attributes.f_22277_, 35.0)
            .m_22268_(Attributes.f_22284_, 6.0);
    }

    /**
     * A lower priority number is more urgent in the goal selector. The target selector f_21346_
     * only gets HurtByTargetGoal, so this mob picks a target only after something hurts it.
     */
    @Override
    protected void m_8099_()
    {
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.3, false));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 0.9));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // Cooldowns
        if (discCooldown > 0) discCooldown--;
        // The counters stop at 0 and never go negative, which the == 0 checks below rely on.
        if (dialogCooldown > 0) dialogCooldown--;

        // Dialog system
        if (dialogCooldown == 0 && !this.m_9236_().f_46443_) {
            // The search box is m_20191_ passed through m_82400_(6.0). Only the first list entry
            // is messaged, so any other players in range get nothing.
            List<Player> nearby = this.m_9236_().m_45976_(Player.class,
                this.m_20191_().m_82400_(6.0));
            if (!nearby.isEmpty()) {
                // Math.random() is in [0,1), so with 5 entries the product is in [0,5) and the
                // cast gives 0 to 4. For example, 0.93 * 5 = 4.65, which gives index 4.
                String dialog = DIALOGS[(int)(Math.random() * DIALOGS.length)];
                nearby.get(0).m_5661_(Component.m_237113_("[Bald Striker] " + dialog), false);
                dialogCooldown = 300;
            }
        }

        // Wave Blast Projectile
        if (!this.m_9236_().f_46443_ && discCooldown == 0 &&
            this.m_5448_() != null) {
            double dist = this.m_20270_(this.m_5448_());
            // A shot fires only when dist is strictly between 3.0 and 20.0. At 2.0 or 25.0 nothing
            // happens and discCooldown stays 0, so the check is retried on the next call.
            if (dist < 20.0 && dist > 3.0) {
                WaveBlastProjectile disc = new WaveBlastProjectile(
                    ModEntities.WAVE_BLAST_PROJECTILE.get(), this.m_9236_());
                disc.m_5602_(this);
                disc.setDamage(25.0f);
                // The projectile is positioned before the direction is computed, because the
                // direction uses the projectile's own m_20182_ position.
                disc.m_6034_(this.m_20185_(), this.m_20188_(), this.m_20189_());

                // The aim point is the target's m_20182_ raised by 1 on y. The offset to the
                // projectile passes through m_82541_ and then m_82490_(2.5) to become the
                // projectile's motion.
                Vec3 dir = this.m_5448_().m_20182_()
                    .m_82520_(0, 1, 0).m_82546_(disc.m_20182_()).m_82541_();
                disc.m_20256_(dir.m_82490_(2.5));
                this.m_9236_().m_7967_(disc);
                discCooldown = 60;
            }
        }
    }

    /**
     * Returns false for every player argument, whatever the mob's state.
     */
    @Override
    public boolean m_6935_(Player player) {
        return false;
    }
}
