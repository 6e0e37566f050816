/*
 * Drives the aura event handlers through the host. Covered are attaching the capability to
 * players, keeping it across relog, death and respawn, and once-a-second Ki regen and drain. Also
 * covered are damage scaling from form and skills, kills counted toward rank and skill points, and
 * the form's effects. Most checks wait for the player's tick count to reach a multiple of 20 or
 * 100. Several read the client copy to show that the sync arrived.
 */
package com.alretec.mod.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alretec.mod.HostTest;
import com.alretec.mod.capability.AuraCapabilityProvider;
import com.alretec.mod.capability.IAuraCapability;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

import org.junit.jupiter.api.Test;

class AuraEventsTest extends HostTest {

    /** Ticks until the server player's tick count is the next multiple of n. */
    private void tickToMultipleOf(int n) {
        // The do-while ticks at least once, so a count already on a multiple waits a full period
        // instead of returning at once.
        do host.tick(); while (host.serverPlayer().f_19797_ % n != 0);
    }

    @Test
    void auraIsAttachedToPlayersOnlyAndStartsAtZeroOfThousand() {
        assertEquals(0, server().getKi());
        assertEquals(1000, server().getMaxKi());
        LivingEntity mob = (LivingEntity) host.spawn("kaio_warrior", 3);
        // Only players get the capability; a mob resolves to empty.
        assertFalse(mob.getCapability(AuraCapabilityProvider.AURA_CAP).isPresent());
    }

    private static void fill(IAuraCapability aura) {
        // Distinct non-default values; the Ki of 801 is odd, so the halving on death shows its
        // rounding.
        aura.setMaxKi(3000);
        aura.setKi(801);
        aura.setTransformation(2);
        aura.setAuraActive(true);
        aura.setChargeTicks(9);
        aura.setKills(7);
        aura.setQuest3Done(true);
        aura.setSkillPoints(4);
        aura.setStrengthSkill(1);
        aura.setResistanceSkill(2);
        aura.setSpeedSkill(3);
        aura.setKiMasterSkill(4);
        aura.setTechniqueSkill(5);
    }

    @Test
    void relogKeepsEverySavedFieldButChargeTicks() {
        fill(server());
        host.relog();
        IAuraCapability aura = server();
        assertEquals(801, aura.getKi());
        assertEquals(3000, aura.getMaxKi());
        assertEquals(2, aura.getTransformation());
        assertTrue(aura.isAuraActive());
        // chargeTicks is not saved, so it returns as 0 while every other field survives.
        assertEquals(0, aura.getChargeTicks());
        assertEquals(7, aura.getKills());
        assertTrue(aura.isQuest3Done());
        assertEquals(4, aura.getSkillPoints());
        assertEquals("12345", "" + aura.getStrengthSkill() + aura.getResistanceSkill() + aura.getSpeedSkill()
                + aura.getKiMasterSkill() + aura.getTechniqueSkill());
    }

    @Test
    void deathEndsTheFormHalvesKiAndTheRespawnedPlayerKeepsTheRest() {
        var before = host.serverPlayer();
        fill(server());
        host.die();
        assertTrue(host.serverPlayer() != before);
        IAuraCapability aura = server();
        // Half of 801 by integer division is 400.
        assertEquals(400, aura.getKi());
        assertEquals(0, aura.getTransformation());
        assertFalse(aura.isAuraActive());
        assertEquals(3000, aura.getMaxKi());
        assertEquals(7, aura.getKills());
        assertTrue(aura.isQuest3Done());
        assertEquals(4, aura.getSkillPoints());
        assertEquals(4, aura.getKiMasterSkill());
    }

    @Test
    void onlyARespawnThatIsNotFromTheEndResetsTheForm() {
        server().setTransformation(3);
        server().setAuraActive(true);
        // The true flag marks a return from the End, and that respawn keeps form 3; the false one
        // resets the form and the aura.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(host.serverPlayer(), true));
        assertEquals(3, server().getTransformation());
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(host.serverPlayer(), false));
        assertEquals(0, server().getTransformation());
        assertFalse(server().isAuraActive());
    }

    @Test
    void untransformedKiRegainsTwoPlusKiMasterEachSecondUpToMaxAndReachesTheClient() {
        // Ki master 3 gives 2 + 3 = 5 Ki per second, and the client copy shows the same 5.
        server().setKiMasterSkill(3);
        tickToMultipleOf(20);
        assertEquals(5, server().getKi());
        assertEquals(5, client().getKi());
        // 998 + 5 is capped at the 1000 maximum.
        server().setKi(998);
        tickToMultipleOf(20);
        assertEquals(1000, server().getKi());
    }

    @Test
    void transformedKiDrainsLessPerTechniqueLevelButAtLeastOne() {
        // Form 3 with technique 4 drains 3 a second. Form 1 with technique 5 drains 1, the floor.
        server().setKi(500);
        server().setTransformation(3);
        server().setTechniqueSkill(4);
        tickToMultipleOf(20);
        assertEquals(497, server().getKi());
        server().setTransformation(1);
        server().setTechniqueSkill(5);
        tickToMultipleOf(20);
        assertEquals(496, server().getKi());
        assertEquals(496, client().getKi());
    }

    @Test
    void atZeroKiTheFormDropsToNormalWithTheAuraOff() {
        // The first second drains 2 to 0 but keeps form 4. The next second ends the form and turns
        // the aura off, and the client copy follows.
        server().setKi(2);
        server().setTransformation(4);
        server().setAuraActive(true);
        tickToMultipleOf(20);
        assertEquals(0, server().getKi());
        assertEquals(4, server().getTransformation());
        tickToMultipleOf(20);
        assertEquals(0, server().getTransformation());
        assertFalse(server().isAuraActive());
        assertEquals(0, client().getTransformation());
    }

    @Test
    void aDimensionChangeResyncsTheClientCopy() {
        server().setMaxKi(4000);
        // The host's dimension change makes the new 4000 max Ki reach the client, which had not
        // been sent it before.
        host.changeDimension();
        assertEquals(4000, client().getMaxKi());
    }

    @Test
    void transformedAttackerAndResistantDefenderScaleDamage() {
        server().setTransformation(2);
        server().setStrengthSkill(5);
        LivingEntity mob = (LivingEntity) host.spawn("kaio_warrior", 3);
        host.attack();
        // One hit from a form-2 attacker with strength 5 leaves the kaio warrior at 197.
        assertEquals(197.0F, mob.getHealth(), 0.001F);
        server().setResistanceSkill(4);
        // Resistance 4 cuts the 10 damage by a fifth to 8, leaving 12. The source comes from the
        // level, not from a mob.
        host.serverPlayer().m_6469_(host.serverLevel.m_269111_().m_269264_(), 10.0F);
        assertEquals(12.0F, host.serverPlayer().getHealth(), 0.001F);
    }

    @Test
    void killingAModMobCountsAndARankUpGivesTwoSkillPoints() {
        // With 2000 max Ki, the fifth kill reaches rank 1, shown as Rank D, and the 2 skill points
        // reach the client too.
        server().setMaxKi(2000);
        server().setKills(4);
        LivingEntity mob = (LivingEntity) host.spawn("frost_lord", 3);
        mob.setHealth(1);
        host.attack();
        assertEquals(5, server().getKills());
        assertEquals(1, server().getRank());
        assertEquals(2, server().getSkillPoints());
        assertTrue(printed("Rank Up! Rank D! +2 Skill Points!"));
        assertEquals(2, client().getSkillPoints());
    }

    @Test
    void killsWithoutARankUpOrNotByThePlayerGiveNoPoints() {
        LivingEntity mob = (LivingEntity) host.spawn("dark_saiyan", 3);
        mob.setHealth(1);
        host.attack();
        // One kill at 1000 max Ki stays at rank 0, so no points are given.
        assertEquals(1, server().getKills());
        assertEquals(0, server().getSkillPoints());
        LivingEntity other = (LivingEntity) host.spawn("dark_saiyan", 3);
        // Damage from a level source, not the player, kills the second mob without adding a kill.
        other.m_6469_(host.serverLevel.m_269111_().m_269264_(), 1000);
        assertFalse(other.isAlive());
        assertEquals(1, server().getKills());
        assertFalse(printed("Rank Up!"));
    }

    @Test
    void formEffectsComeEveryHundredTicksOnTheServerOnly() {
        server().setMaxKi(5000);
        server().setKi(5000);
        server().setTransformation(4);
        // Form 4 at full Ki. On the hundredth tick the server player gets four effects, one
        // lasting 120 ticks, longer than the 100-tick gap, while the client player gets none.
        tickToMultipleOf(100);
        var effects = host.serverPlayer().getActiveEffects();
        assertEquals(4, effects.size());
        assertEquals(3, effects.get(MobEffects.f_19600_).getAmplifier());
        assertEquals(1, effects.get(MobEffects.f_19605_).getAmplifier());
        assertEquals(120, effects.get(MobEffects.f_19603_).getDuration());
        assertTrue(host.localPlayer().getActiveEffects().isEmpty());
    }

    @Test
    void untransformedPlayersGetNoFormEffects() {
        tickToMultipleOf(100);
        assertTrue(host.serverPlayer().getActiveEffects().isEmpty());
    }
}
