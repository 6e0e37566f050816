/*
 * Grants status effects by the aura capability's transformation tier. At the END phase of each
 * player tick it returns when the level's f_46443_ flag is set. Otherwise, every 100 ticks of the
 * player's own f_19797_ counter, it applies a tier-specific set of 120-tick effects with the
 * ambient and visible flags off. Higher tiers use higher amplifiers and more effects, up to six at
 * tier 6, while tier 0 and values outside 1 to 6 get nothing.
 */
package com.alretec.mod.event;

import com.alretec.mod.capability.AuraCapabilityProvider;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "alretec")
public class TransformationEffects {

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        Player player = event.player;
        if (player.m_9236_().f_46443_) return;
        player.getCapability(AuraCapabilityProvider.AURA_CAP).ifPresent(cap -> {
            int transformation = cap.getTransformation();
            // Tier 0 stops here; other values outside 1 to 6 fall through to the empty default.
            if (transformation == 0) return;
            // Refresh effects every 100 ticks; they last 120 so there is no gap
            if (player.f_19797_ % 100 != 0) return;

            // Timing follows the player's tick counter, so a player transforming at tick 250
            // receives the first effects at tick 300.
            switch (transformation) {
                // Arguments are effect, duration, amplifier, ambient and visible; amplifier 0 is
                // level I, so tier 1 gives two effects at level I.
                case 1 -> {
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19600_,
                            120, 0, false, false));
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19596_,
                            120, 0, false, false));
                }
                case 2 -> {
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19600_,
                            120, 1, false, false));
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19596_,
                            120, 1, false, false));
                }
                // Tier 3 adds f_19603_ at amplifier 1 alongside the first two at amplifier 2.
                case 3 -> {
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19600_,
                            120, 2, false, false));
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19596_,
                            120, 2, false, false));
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19603_,
                            120, 1, false, false));
                }
                case 4 -> {
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19600_,
                            120, 3, false, false));
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19596_,
                            120, 2, false, false));
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19605_,
                            120, 1, false, false));
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19603_,
                            120, 2, false, false));
                }
                // Tier 5's set lists f_19606_ and f_19605_ but not f_19603_.
                case 5 -> {
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19600_,
                            120, 4, false, false));
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19596_,
                            120, 3, false, false));
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19606_,
                            120, 2, false, false));
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19605_,
                            120, 2, false, false));
                }
                // Only tier 6 applies f_19609_, and f_19600_ rises to amplifier 6.
                case 6 -> {
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19600_,
                            120, 6, false, false));
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19596_,
                            120, 4, false, false));
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19606_,
                            120, 3, false, false));
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19605_,
                            120, 3, false, false));
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19603_,
                            120, 3, false, false));
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19609_,
                            120, 0, false, false));
                }
                // This code removes nothing, on this branch or on a lower tier; effects already
                // applied run out within their 120 ticks.
                default -> {
                }
            }
        });
    }
}
