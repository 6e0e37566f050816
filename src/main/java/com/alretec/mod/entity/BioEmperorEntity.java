/*
 * Defines a Monster whose m_8119_ adds a drain aura: players in a box around it take damage, and
 * the mob calls m_5634_(10.0f) once for each player hit. The aura needs no target, only the
 * level's f_46443_ flag being false and absorbCooldown at 0. The cooldown is set to 60 only when
 * at least one player was found, so an empty area is rescanned on every call.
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

public class BioEmperorEntity extends Monster
{
    /**
     * This counter is the only gate on the drain; 0 means the drain is checked on this call.
     */
    private int absorbCooldown = 0;

    public BioEmperorEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        this.m_6593_(Component.m_237113_("Bio Emperor"));
        this.m_20340_(true);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
            .m_22268_(Attributes.f_22276_, 500.0)    // Very tanky
            .m_22268_(Attributes.f_22281_, 22.0)
            .m_22268_(Attributes.f_22279_, 0.32)
            .m_22268_(Attributes.f_22277_, 55.0)
            .m_22268_(Attributes.f_22284_, 14.0);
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

        if (absorbCooldown > 0) absorbCooldown--;

        // Bio Absorb: steal health from nearby players
        if (!this.m_9236_().f_46443_ && absorbCooldown == 0) {
            // The box is m_20191_ passed through m_82400_(4.0).
            AABB area = this.m_20191_().m_82400_(4.0);
            List<Player> players = this.m_9236_().m_45976_(Player.class, area);
            // Damage and the m_5634_ call are paired per player, so the total passed to m_5634_
            // grows with the crowd. For example, three players give three calls of 10.0, 30.0 in
            // all, whether or not each hit lands.
            for (Player p : players) {
                p.m_6469_(this.m_9236_().m_269111_().m_269264_(), 10.0f);
                this.m_5634_(10.0f);  // Heal itself
            }
            // Resetting only on a non-empty list keeps the drain ready for the moment a player
            // enters the box.
            if (!players.isEmpty()) {
                absorbCooldown = 60;
            }
        }
    }
}
