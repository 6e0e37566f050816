/*
 * Defines a hostile melee mob that picks the nearest player as its target and chases it at 1.2
 * speed. It has no per-tick logic of its own, so all behaviour comes from the attribute values and
 * the goals registered here.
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

public class KaioWarriorEntity extends Monster {

    public KaioWarriorEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        this.m_6593_(Component.m_237113_("Kaio Warrior"));
        this.m_20340_(true);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Base monster attributes, with this mob's own values layered on top by the chained calls.
        return Monster.m_33035_()
            .m_22268_(Attributes.f_22276_, 200.0)
            .m_22268_(Attributes.f_22281_, 15.0)
            .m_22268_(Attributes.f_22279_, 0.4)
            .m_22268_(Attributes.f_22277_, 40.0)
            .m_22268_(Attributes.f_22284_, 8.0);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        // Float (1) outranks melee (2), which outranks strolling and looking (5 to 7), so the
        // warrior only wanders while it has no target.
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.2, false));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 0.8));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0f));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
        // The true argument makes target selection require the player to be visible.
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    /**
     * Answers false for every player.
     */
    public boolean m_6935_(Player player) {
        return false;
    }
}
