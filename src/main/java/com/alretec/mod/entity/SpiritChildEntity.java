/*
 * Defines a lively mob that strolls at full speed, fights back in melee only when hurt, and chats
 * with a nearby player. The chat is gated by one countdown field and runs only off the client
 * side, when a player is within 6 blocks, at most once every 300 ticks. The combat comes entirely
 * from the registered goals.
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

public class SpiritChildEntity extends Monster {

    /**
     * Ticks left before the next line; it stays 0 while nobody is near, so the player search runs
     * every tick until someone comes within range.
     */
    private int dialogCooldown = 0;

    private static final String[] DIALOGS = {
        "Wanna play? I bet I can beat you!",
        "My dad says I have hidden power!",
        "I am stronger than I look, you know!",
        "Lets go on an adventure together!",
        "I can feel my power growing every day!"
    };

    public SpiritChildEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        this.m_6593_(Component.m_237113_("Spirit Child"));
        this.m_20340_(true);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
            .m_22268_(Attributes.f_22276_, 120.0)
            .m_22268_(Attributes.f_22281_, 10.0)
            .m_22268_(Attributes.f_22279_, 0.45)
            .m_22268_(Attributes.f_22277_, 30.0)
            .m_22268_(Attributes.f_22284_, 4.0);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        // Melee at 1.4 speed under priority 2, which outranks the full-speed stroll at priority 5.
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.4, false));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1.0));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0f));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
        // Retaliation is the only target goal, so the child never attacks until something hurts
        // it.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (dialogCooldown > 0) dialogCooldown--;

        // The countdown is decremented before this check, so a player standing near hears a line
        // at once and then every 300 ticks.
        if (dialogCooldown == 0 && !this.m_9236_().f_46443_) {
            List<Player> nearby = this.m_9236_().m_45976_(Player.class,
                this.m_20191_().m_82400_(6));
            if (!nearby.isEmpty()) {
                // Math.random() times 5, truncated, gives an index from 0 to 4.
                String dialog = DIALOGS[(int)(Math.random() * DIALOGS.length)];
                // Only the first player in the result list is addressed.
                nearby.get(0).m_5661_(
                    Component.m_237113_("[Spirit Child] " + dialog), false);
                dialogCooldown = 300;
            }
        }
    }

    /**
     * Answers false for every player.
     */
    public boolean m_6935_(Player player) {
        return false;
    }
}
