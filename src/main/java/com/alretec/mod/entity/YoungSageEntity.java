/*
 * A hostile mob with a fixed name and fixed base attributes that fights with standard melee and
 * wander goals. Its m_8119_ also runs two countdowns. One sends a random chat line to a nearby
 * player. The other lets it hit every player close by for 18 while it has a target. Each counter
 * drops by one per call and is reset only when its effect fires, so it rechecks on every call
 * while no player is in range.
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
import net.minecraft.world.phys.AABB;

public class YoungSageEntity extends Monster {

    /**
     * Calls left before the next area hit; 0 means ready.
     */
    private int blastCooldown = 0;
    /**
     * Calls left before the next chat line; 0 means ready.
     */
    private int dialogCooldown = 0;

    /**
     * Picked with (int)(random × DIALOGS.length), giving indexes 0 to 4 for these five lines.
     */
    private static final String[] DIALOGS = {
            "I will surpass my limits one day!",
            "My power is just getting started!",
            "I train every day to protect those I love.",
            "You seem strong! Want to train together?",
            "I can feel your Ki from here!"
    };

    public YoungSageEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        this.m_6593_(Component.m_237113_("Young Sage"));
        this.m_20340_(true);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Starts from Monster.m_33035_() and overrides five attributes with fixed values, for
        // example 300 for f_22276_.
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 300.0)
                .m_22268_(Attributes.f_22281_, 20.0)
                .m_22268_(Attributes.f_22279_, 0.38)
                .m_22268_(Attributes.f_22277_, 40.0)
                .m_22268_(Attributes.f_22284_, 10.0);
    }

    @Override
    protected void m_8099_() {
        // Lower numbers take priority, so floating (1) and melee (2) come before wandering (5) and
        // the two look goals (6, 7). The only target goal added here is HurtByTargetGoal, with an
        // empty class list.
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.2, false));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 0.8));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, new Class[0]));
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Both counters stop at 0 rather than going negative.
        if (blastCooldown > 0) {
            blastCooldown--;
        }
        if (dialogCooldown > 0) {
            dialogCooldown--;
        }
        // Runs only where f_46443_ is false. The line goes only to the first player in the box
        // grown by 6, and the 300-call cooldown starts only when such a player exists.
        if (dialogCooldown == 0 && !m_9236_().f_46443_) {
            List<Player> nearby = m_9236_().m_45976_(Player.class,
                    m_20191_().m_82400_(6.0));
            if (!nearby.isEmpty()) {
                String dialog = DIALOGS[(int)(Math.random() * DIALOGS.length)];
                nearby.get(0).m_5661_(Component.m_237113_("[Young Sage] " + dialog), false);
                dialogCooldown = 300;
            }
        }
        // Needs a current target from m_5448_, but it damages every player in the box grown by 5,
        // whichever entity is the target. The 100-call cooldown starts only if at least one player
        // was in that box.
        if (!m_9236_().f_46443_ && blastCooldown == 0 && m_5448_() != null) {
            AABB area = m_20191_().m_82400_(5.0);
            List<Player> players = m_9236_().m_45976_(Player.class, area);
            for (Player p : players) {
                p.m_6469_(m_9236_().m_269111_().m_269036_(this, this), 18.0F);
            }
            if (!players.isEmpty()) {
                blastCooldown = 100;
            }
        }
    }

    @Override
    public boolean m_6935_(Player player) {
        return false;
    }

}
