/*
 * Presses the mod's keys through Host.press, which clicks the matching key mapping and runs one
 * tick, then checks the server's aura state, the client copy and the printed lines. Covers
 * stepping forms up and down, healing, teleporting, the Ki explosion and spending skill points.
 * Each case also checks the refusal when Ki, points or forms run out, and that the refusal leaves
 * the state unchanged.
 */
package com.alretec.mod.network.packet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alretec.mod.HostTest;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;

import org.junit.jupiter.api.Test;

/** The mod's keys, pressed on the client, carried out by the server. */
class KeyPacketsTest extends HostTest {

    @Test
    void transformUpNeedsTheNextFormsKiAndDownStepsBack() {
        // 600 Ki is enough for form 1 but short of the 750 that form 2 asks.
        server().setKi(600);
        host.press("R");
        assertEquals(1, server().getTransformation());
        assertTrue(server().isAuraActive());
        // Transforming checks Ki but spends none, and the new form reaches the client.
        assertEquals(600, server().getKi());
        assertEquals(1, client().getTransformation());
        assertTrue(printed("server [action bar] Transformed: Golden Surge!"));
        host.press("R");
        assertEquals(1, server().getTransformation());
        assertTrue(printed("Not enough Ki for Storm Surge! Need 750"));
        // F steps back one form; at normal form the aura switches off.
        host.press("F");
        assertEquals(0, server().getTransformation());
        assertFalse(server().isAuraActive());
        assertEquals(0, client().getTransformation());
    }

    @Test
    void transformStopsAtBothEnds() {
        // At form 0, F has nowhere to go and only prints the refusal.
        host.press("F");
        assertTrue(printed("Already in normal form!"));
        server().setMaxKi(10000);
        server().setKi(10000);
        // Ki at 10000 so the top-end refusal below can't come from a Ki check.
        server().setTransformation(5);
        // Stepping from 5 to 4 keeps the aura on, since 4 is still above normal.
        host.press("F");
        assertEquals(4, server().getTransformation());
        assertTrue(server().isAuraActive());
        server().setTransformation(6);
        host.press("R");
        assertEquals(6, server().getTransformation());
        assertTrue(printed("Already at the highest form!"));
    }

    @Test
    void healSpendsTwoHundredKiAndHealsByForm() {
        server().setKi(300);
        server().setTransformation(1);
        host.serverPlayer().setHealth(5);
        host.press("H");
        // At form 1, health goes from 5 to 17; those 12 points show as 6 hearts.
        assertEquals(17.0F, host.serverPlayer().getHealth());
        // 300 - 200 = 100, on both copies.
        assertEquals(100, server().getKi());
        assertEquals(100, client().getKi());
        assertTrue(printed("+6 hearts healed!"));
        // The 100 left is under the 200 cost, so nothing is spent.
        host.press("H");
        assertEquals(100, server().getKi());
        assertTrue(printed("Not enough Ki to heal! Need 200"));
    }

    @Test
    void healAtVoidSurgeIsFull() {
        server().setKi(500);
        server().setTransformation(6);
        host.serverPlayer().setHealth(1);
        host.press("H");
        // Form 6 heals to the full 20 however much was lost, here from 1.
        assertEquals(20.0F, host.serverPlayer().getHealth());
        assertTrue(printed("Full heal! Void Surge power!"));
    }

    @Test
    void teleportMovesAlongTheLookByFormWithParticles() {
        server().setKi(250);
        server().setTransformation(2);
        host.press("G");
        // At form 2 the jump is 16 blocks along the default look, which runs along +z.
        assertEquals(16.0, host.serverPlayer().m_20189_(), 0.001);
        assertEquals(150, server().getKi());
        // The server level records 40 particles of that kind.
        assertEquals(40, host.serverLevel.particles.get("f_123760_"));
        assertTrue(printed("Instant Transmission! (16 blocks)"));
        // One under the 100 cost, so the player stays at z 16.
        server().setKi(99);
        host.press("G");
        assertEquals(16.0, host.serverPlayer().m_20189_(), 0.001);
        assertTrue(printed("Not enough Ki to teleport! Need 100"));
    }

    @Test
    void kiExplosionHitsWhatIsInItsRadiusAndPushesItAway() {
        server().setKi(350);
        // Only the mob at 4 lies inside the blast radius; the one at 8 is outside it.
        LivingEntity near = (LivingEntity) host.spawn("kaio_warrior", 4);
        LivingEntity far = (LivingEntity) host.spawn("kaio_warrior", 8);
        host.press("E");
        // The near mob goes from 200 to 190, the far one is untouched, and the near one is pushed
        // past 4.5.
        assertEquals(190.0F, near.getHealth());
        assertEquals(200.0F, far.getHealth());
        assertTrue(near.m_20189_() > 4.5);
        // 350 - 300 = 50, too little for the second press.
        assertEquals(50, server().getKi());
        assertTrue(printed("Ki Explosion! 1 targets hit!"));
        host.press("E");
        assertEquals(190.0F, near.getHealth());
        assertTrue(printed("Not enough Ki for explosion! Need 300"));
    }

    @Test
    void skillKeysSpendAPointPerLevel() {
        // Two points; each skill key spends one for one level.
        server().setSkillPoints(2);
        host.press("KP4");
        assertEquals(1, server().getKiMasterSkill());
        // Ki Master level 1 raises max Ki from 1000 to 1500.
        assertEquals(1500, server().getMaxKi());
        assertTrue(printed("[Skill] Ki Master Lv1 upgraded! Points left: 1"));
        host.press("KP1");
        assertEquals(1, server().getStrengthSkill());
        assertEquals(0, server().getSkillPoints());
        // Strength level 1 gives the player an f_19600_ effect at amplifier 0, and the new level
        // reaches the client.
        assertEquals(0, host.serverPlayer().getActiveEffects().get(MobEffects.f_19600_).getAmplifier());
        assertEquals(1, client().getStrengthSkill());
        // Both points are spent, so this press is refused.
        host.press("KP2");
        assertEquals(0, server().getResistanceSkill());
        assertTrue(printed("No skill points available!"));
    }

    @Test
    void aSkillAtFiveTakesNoPoint() {
        server().setSkillPoints(1);
        // Level 5 is the top, so the press keeps the one point.
        server().setTechniqueSkill(5);
        host.press("KP5");
        assertEquals(1, server().getSkillPoints());
        assertTrue(printed("Skill already at max level!"));
    }
}
