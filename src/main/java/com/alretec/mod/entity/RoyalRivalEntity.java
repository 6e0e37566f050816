/*
 * Defines a mob that fights only whoever hurt it, heals 3 health every 40 ticks, taunts nearby
 * players according to their maximum Ki, and dashes into its target for 32 damage. Each tick runs
 * in order: the counters, the heal, the taunts, then the dash, with the taunt and the dash limited
 * to the server side. The damage override adds an angry chat reply to any player who strikes it,
 * then hands the damage on unchanged.
 */
package com.alretec.mod.entity;

import com.alretec.mod.capability.AuraCapabilityProvider;
import com.alretec.mod.capability.IAuraCapability;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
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

public class RoyalRivalEntity extends Monster {

    /**
     * Tick counter driving the periodic heal.
     */
    private int trainTick = 0;
    /**
     * Ticks left before the next dash strike; set to 80 after each one.
     */
    private int dashCooldown = 0;
    /**
     * Ticks left before the next taunt round; set to 300 once at least one player is in range.
     */
    private int tauntCooldown = 0;

    private static final String[] TAUNTS_WEAK = {
        "Hmph. Your power level is embarrassing.",
        "You dare approach me at that level? Pathetic.",
        "Keep training. You are not worth my time yet.",
        "I have surpassed you without even trying.",
        "Come back when you are stronger. Maybe then I will notice you."
    };

    private static final String[] TAUNTS_STRONG = {
        "Hmph... not bad. But I am still better.",
        "You have grown stronger. I will not hold back.",
        "Finally a worthy rival! Do not disappoint me.",
        "Your Ki is impressive. Mine is superior, of course.",
        "I have been watching your progress. You still cannot beat me."
    };

    private static final String[] TAUNTS_ATTACK = {
        "You attacked me?! Big mistake!",
        "You want to fight? FINE. I will crush you!",
        "How dare you strike me! I am the strongest!"
    };

    public RoyalRivalEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        this.m_6593_(Component.m_237113_("Royal Rival"));
        this.m_20340_(true);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
            .m_22268_(Attributes.f_22276_, 350.0)
            .m_22268_(Attributes.f_22281_, 28.0)
            .m_22268_(Attributes.f_22279_, 0.44)
            .m_22268_(Attributes.f_22277_, 55.0)
            .m_22268_(Attributes.f_22284_, 12.0)
            .m_22268_(Attributes.f_22278_, 0.9);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.4, false));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 0.8));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 12.0f));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        trainTick++;
        if (dashCooldown > 0) dashCooldown--;
        if (tauntCooldown > 0) tauntCooldown--;

        // The heal is not limited to the server side; at 3 health per 40 ticks, 400 ticks restore
        // 30 health.
        if (trainTick % 40 == 0) {
            this.m_5634_(3.0f);
        }

        // Taunt nearby players based on their max Ki
        if (tauntCooldown == 0 && !this.m_9236_().f_46443_) {
            List<Player> nearby = this.m_9236_().m_45976_(Player.class,
                this.m_20191_().m_82400_(8));
            // Every player in the 8-block box is handled, so several players each get their own
            // taunt in the same round.
            for (Player p : nearby) {
                p.getCapability(AuraCapabilityProvider.AURA_CAP).ifPresent((IAuraCapability aura) -> {
                    String taunt;
                    // The threshold is strict: a maximum Ki of 1999 draws a weak taunt and 2000 a
                    // strong one.
                    if (aura.getMaxKi() < 2000) {
                        taunt = TAUNTS_WEAK[(int)(Math.random() * TAUNTS_WEAK.length)];
                    } else {
                        taunt = TAUNTS_STRONG[(int)(Math.random() * TAUNTS_STRONG.length)];
                    }
                    p.m_5661_(Component.m_237113_("[Royal Rival] " + taunt), false);
                });
                // Set inside the loop, so it is reset even for a player without the capability who
                // got no taunt; with nobody in range it stays 0 and the search repeats each tick.
                tauntCooldown = 300;
            }
        }

        // Dash into the target and strike it
        if (!this.m_9236_().f_46443_ && dashCooldown == 0 && this.m_5448_() != null) {
            double dist = this.m_20270_(this.m_5448_());
            // Exclusive bounds of 5 and 18 blocks; closer targets are left to the melee goal.
            if (dist > 5 && dist < 18) {
                // Unit vector toward the target scaled to 3.0, so a target due east gives velocity
                // (3.0, 0.35, 0.0).
                Vec3 dir = this.m_5448_().m_20182_().m_82546_(this.m_20182_()).m_82541_().m_82490_(3.0);
                this.m_20334_(dir.f_82479_, 0.35, dir.f_82481_);
                // The 32 damage lands on the same tick the dash starts, whatever the distance
                // within the window.
                this.m_5448_().m_6469_(this.m_9236_().m_269111_().m_269264_(), 32.0f);
                dashCooldown = 80;
            }
        }
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // The pattern variable binds the attacking player; non-player sources and client-side
        // calls skip the taunt.
        if (source.m_7639_() instanceof Player p && !this.m_9236_().f_46443_) {
            String taunt = TAUNTS_ATTACK[(int)(Math.random() * TAUNTS_ATTACK.length)];
            p.m_5661_(Component.m_237113_("[Royal Rival] " + taunt), false);
        }
        return super.m_6469_(source, amount);
    }

    /**
     * Answers false for every player.
     */
    public boolean m_6935_(Player player) {
        return false;
    }
}
