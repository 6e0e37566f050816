/*
 * Defines a heavy Monster that adds a ground-slam area attack to its melee goals, run from
 * m_8119_. A single counter, slamCooldown, is decremented on each call and set to 120 after a
 * slam. The slam fires only while the level's f_46443_ flag is false, a target is set and dist to
 * it is under 8.0. It damages every player found in a box around the mob and sets each one's
 * vertical motion to 1.2.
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
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class BerserkerGiantEntity extends Monster
{
    /**
     * Starting at 0 lets the first qualifying call slam at once.
     */
    private int slamCooldown = 0;

    public BerserkerGiantEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        this.m_6593_(Component.m_237113_("Berserker Giant"));
        this.m_20340_(true);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
            .m_22268_(Attributes.f_22276_, 800.0)
            .m_22268_(Attributes.f_22281_, 35.0)
            .m_22268_(Attributes.f_22279_, 0.25)
            .m_22268_(Attributes.f_22277_, 50.0)
            .m_22268_(Attributes.f_22284_, 18.0)
            .m_22268_(Attributes.f_22278_, 1.0); // Cannot be knocked back
    }

    /**
     * NearestAttackableTargetGoal on Player lets this mob choose player targets on its own,
     * without first being hurt.
     */
    @Override
    protected void m_8099_()
    {
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 0.8, false));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 0.5));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 15.0F));
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        if (slamCooldown > 0) slamCooldown--;

        // Ground Slam - AOE damage when close to target
        if (!this.m_9236_().f_46443_ && slamCooldown == 0 &&
            this.m_5448_() != null &&
            this.m_20270_(this.m_5448_()) < 8.0f) {

            // Deal damage to all nearby players
            AABB area = this.m_20191_().m_82400_(7.0);
            // Every player in the list is hit, not only the target. slamCooldown is reset even
            // when the list is empty.
            List<Player> players = this.m_9236_().m_45976_(Player.class, area);
            for (Player p : players) {
                // Each player takes 25.0 from the source returned by m_269264_. The horizontal
                // motion components f_82479_ and f_82481_ are kept, while the vertical one is
                // replaced by 1.2.
                p.m_6469_(this.m_9236_().m_269111_().m_269264_(), 25.0f);
                p.m_20334_(p.m_20184_().f_82479_, 1.2, p.m_20184_().f_82481_);
            }
            // The counter reaches 0 again on the 120th following call, and that call can slam.
            slamCooldown = 120;
        }
    }
}
