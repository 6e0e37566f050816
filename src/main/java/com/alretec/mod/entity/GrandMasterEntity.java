/*
 * Defines a passive mob that floats, strolls and watches players, and on every 100th tick of its
 * life rewards each player within 8 blocks. A reward goes through the aura capability, adding 50
 * Ki and raising maximum Ki by 10, and also sends a random lesson line to that player's chat. The
 * reward runs only when the level is not client side, so client copies just count ticks.
 */
package com.alretec.mod.entity;

import com.alretec.mod.capability.AuraCapabilityProvider;
import com.alretec.mod.capability.IAuraCapability;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class GrandMasterEntity extends Monster {

    /**
     * Counts this instance's ticks since it was created and drives the reward cycle, so rewards
     * fire at ticks 100, 200, 300 and so on.
     */
    private int teachTick = 0;

    private static final String[] LESSONS = {
        "Focus your energy, young warrior...",
        "True power comes from within.",
        "Train your mind as well as your body.",
        "The path to strength is long. Keep going.",
        "Your Ki grows stronger each day!"
    };

    public GrandMasterEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        this.m_6593_(Component.m_237113_("Grand Master"));
        this.m_20340_(true);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
            .m_22268_(Attributes.f_22276_, 100.0)
            .m_22268_(Attributes.f_22281_, 1.0)
            .m_22268_(Attributes.f_22279_, 0.25)
            .m_22268_(Attributes.f_22277_, 20.0);
    }

    @Override
    protected void m_8099_() {
        // Lower numbers take priority, so floating in water (1) wins over strolling (5) and
        // looking (6, 7), and no attack or target goal is registered at all.
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 0.5));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0f));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Incremented on both sides before the check, so client and server copies keep the same
        // count.
        teachTick++;

        // Every 100 ticks, nearby players gain Ki and receive a lesson
        if (teachTick % 100 == 0 && !this.m_9236_().f_46443_) {
            List<Player> nearby = this.m_9236_().m_45976_(Player.class,
                this.m_20191_().m_82400_(8));

            for (Player p : nearby) {
                // A player without the capability gets no Ki but still receives the lesson line
                // below.
                p.getCapability(AuraCapabilityProvider.AURA_CAP).ifPresent((IAuraCapability aura) -> {
                    aura.addKi(50);
                    // Each reward adds 10 to the current maximum, so a player standing near for
                    // 1000 ticks gets 10 rewards, totalling +500 Ki and +100 maximum Ki.
                    aura.setMaxKi(aura.getMaxKi() + 10);
                });
                // Math.random() lies in [0, 1), so multiplying by 5 and truncating gives an index
                // from 0 to 4 that never leaves the array.
                String lesson = LESSONS[(int)(Math.random() * LESSONS.length)];
                p.m_5661_(Component.m_237113_("[Grand Master] " + lesson), false);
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
