/*
 * Gives the local player movement abilities once per client tick, at the END phase, when the aura
 * capability reports transformation tier 3 or higher. Holding jump while ki is above zero lifts
 * the player at a tier-based speed and drains ki. A fresh jump press in the air, after a press on
 * the ground, adds one extra jump, and holding sneak and forward dashes along the m_20154_ vector.
 * All state lives in static fields kept between ticks, and the three abilities run in a fixed
 * order, so on a fresh air press with ki the double jump's 0.8 overwrites the flight speed.
 */
package com.alretec.mod.event;

import com.alretec.mod.capability.AuraCapabilityProvider;

import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "alretec", value = Dist.CLIENT)
public class AzureSurgeAbility {
    /**
     * Jump progress for the current trip off the ground: 0 none, 1 after a fresh press while
     * m_20096_ holds, 2 after the air jump; reset to 0 whenever m_20096_ holds or the tier is
     * below 3.
     */
    private static int jumpCount = 0;
    /**
     * Jump key state from the previous tick, used to detect a fresh press; written at the end of
     * the lambda, or cleared below tier 3.
     */
    private static boolean wasJumping = false;
    /**
     * Ticks until the next dash is allowed; set to 30 by a dash.
     */
    private static int dashCooldown = 0;
    private static int doubleJumpCooldown = 0;
    /**
     * Grows every tick whether or not the player flies, so ki drains on shared multiples of 20,
     * not 20 ticks after flight starts.
     */
    private static int flyKiDrainTick = 0;

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.m_91087_();
        // Returning here skips the countdowns below, so cooldowns pause while either field is
        // null.
        if (mc.f_91074_ == null || mc.f_91073_ == null) return;

        Player player = mc.f_91074_;

        // Decrement cooldowns
        if (dashCooldown > 0) dashCooldown--;
        if (doubleJumpCooldown > 0) doubleJumpCooldown--;
        flyKiDrainTick++;

        // When the capability is absent nothing below runs, including the wasJumping update.
        player.getCapability(AuraCapabilityProvider.AURA_CAP).ifPresent(cap -> {
            int transformation = cap.getTransformation();

            // Below tier 3 every ability is off: flight flags are cleared each tick so a player
            // who drops tier cannot keep flying, unless the flight is creative mode's own.
            if (transformation < 3) {
                jumpCount = 0;
                wasJumping = false;
                if (player.m_7500_()) return;
                player.m_150110_().f_35935_ = false;
                player.m_150110_().f_35936_ = false;
                player.m_6885_();
                return;
            }

            // ── HOLD JUMP KEY TO FLY (takes priority, deducts KI) ──
            boolean jumpKeyHeld = mc.f_91066_.f_92089_.m_90857_();
            // At zero ki the else branch below ends flight even while the key is held.
            if (jumpKeyHeld && cap.getKi() > 0) {
                player.m_150110_().f_35936_ = true;
                player.m_150110_().f_35935_ = true;
                player.m_6885_();

                // Speed by tier
                float flySpeed;
                // Tiers above 6 hit the default and rise at 0.05, the same as tier 3.
                switch (transformation) {
                    case 3: flySpeed = 0.05f; break;
                    case 4: flySpeed = 0.08f; break;
                    case 5: flySpeed = 0.12f; break;
                    case 6: flySpeed = 0.18f; break;
                    default: flySpeed = 0.05f;
                }

                Vec3 motion = player.m_20184_();
                // Horizontal motion is kept and the vertical part replaced every tick, so the
                // climb rate stays fixed at flySpeed.
                player.m_20334_(motion.f_82479_, flySpeed, motion.f_82481_);

                // Drain KI every 20 ticks (~1 second)
                if (flyKiDrainTick % 20 == 0) {
                    // Any 60 consecutive held ticks contain exactly three multiples of 20, so
                    // three seconds of flight cost 15 ki.
                    cap.consumeKi(5);
                }

                // Fly particles (only while ki remains)
                for (int i = 0; i < 3; i++) {
                    double ox = (Math.random() - 0.5) * 1.0;
                    double oz = (Math.random() - 0.5) * 1.0;
                    // Thresholds are tested from the top down: tier 6 and above share one
                    // particle, then 5, then 4, and tier 3 gets the last.
                    mc.f_91073_.m_7106_(transformation >= 6 ? ParticleTypes.f_123810_ :
                                  transformation >= 5 ? ParticleTypes.f_123756_ :
                                  transformation >= 4 ? ParticleTypes.f_123809_ :
                                          ParticleTypes.f_123799_,
                            player.m_20185_() + ox, player.m_20186_(), player.m_20189_() + oz,
                            0, -0.05, 0);
                }
            } else if (!player.m_7500_()) {
                // Stop flying, unless in creative mode
                player.m_150110_().f_35935_ = false;
                player.m_150110_().f_35936_ = false;
                player.m_6885_();
            }

            // ── DOUBLE JUMP (on a fresh jump key press) ──
            // Landing resets the count, so one air jump is allowed per trip off the ground.
            if (player.m_20096_()) jumpCount = 0;
            // A fresh press means the key is down now but was not on the previous tick, and the
            // air-jump cooldown has run out.
            if (jumpKeyHeld && !wasJumping && doubleJumpCooldown == 0) {
                if (player.m_20096_()) {
                    // Only a press on the ground arms the air jump, so walking off a ledge leaves
                    // jumpCount at 0 and gives no extra jump.
                    jumpCount = 1;
                } else if (jumpCount == 1) {
                    // jumpCount 2 blocks further air jumps until the reset above.
                    player.m_20334_(player.m_20184_().f_82479_, 0.8, player.m_20184_().f_82481_);
                    jumpCount = 2;
                    doubleJumpCooldown = 10;
                    for (int i = 0; i < 8; i++) {
                        double ox = (Math.random() - 0.5) * 1.5;
                        double oz = (Math.random() - 0.5) * 1.5;
                        mc.f_91073_.m_7106_(ParticleTypes.f_123799_,
                                player.m_20185_() + ox, player.m_20186_(), player.m_20189_() + oz,
                                0, -0.1, 0);
                    }
                }
            }

            // ── SPEED DASH (Sneak + Forward key) ──
            boolean sneakKeyDown = mc.f_91066_.f_92090_.m_90857_();
            boolean forwardKeyDown = mc.f_91066_.f_92085_.m_90857_();
            // Not edge-triggered: holding both keys dashes again each time the 30-tick cooldown
            // reaches zero.
            if (sneakKeyDown && forwardKeyDown && dashCooldown == 0) {
                Vec3 look = player.m_20154_();
                // With an m_20154_ vector of (0, 0, 1) the new motion is (0, 0.2, 2.5): a strong
                // horizontal push plus a small lift.
                player.m_20334_(look.f_82479_ * 2.5, look.f_82480_ * 0.5 + 0.2, look.f_82481_ * 2.5);
                dashCooldown = 30;
                for (int i = 0; i < 10; i++) {
                    double ox = (Math.random() - 0.5) * 0.5;
                    double oz = (Math.random() - 0.5) * 0.5;
                    // Particles start one block up and move against the horizontal direction of
                    // the dash.
                    mc.f_91073_.m_7106_(ParticleTypes.f_175830_,
                            player.m_20185_() + ox, player.m_20186_() + 1, player.m_20189_() + oz,
                            -look.f_82479_ * 0.5, 0, -look.f_82481_ * 0.5);
                }
            }

            // Stored last so the next tick compares against this tick's key state.
            wasJumping = jumpKeyHeld;
        });
    }
}
