/*
 * Runs each mod mob in a fresh host world and checks its behaviour through player health,
 * velocities, projectiles, effects and chat. Mobs spawn on +z, so a dash or fling toward the
 * player at the origin shows as negative z. The player starts at 20 health. Tests that set
 * resistance 5 expect a quarter less damage, so a 20-damage hit takes 15 and leaves 5.
 */
package com.alretec.mod.entity;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import com.alretec.mod.HostTest;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

/** Each mob spawned on the player's look line (+z) the given distance away, the player at the origin. */
class MobsTest extends HostTest {

    /**
     * The host returns a plain entity; every mob spawned here is a Mob.
     */
    private Mob spawn(String mob, double distance) { return (Mob) host.spawn(mob, distance); }

    private float health() { return host.serverPlayer().getHealth(); }

    /**
     * Collects every wave blast in the server level, in the level's order, so index 0 is the first
     * one found.
     */
    private List<WaveBlastProjectile> blasts() {
        return host.serverLevel.getEntities().stream().filter(e -> e instanceof WaveBlastProjectile)
                .map(e -> (WaveBlastProjectile) e).toList();
    }

    private static void assertVec(double x, double y, double z, Vec3 v) {
        // Compares all three components with a tolerance of 1e-6, so float rounding in velocities
        // does not fail the test.
        assertArrayEquals(new double[] {x, y, z}, new double[] {v.f_82479_, v.f_82480_, v.f_82481_}, 1e-6);
    }

    /** The text of the lines said by the mob since the last drain, each checked to be one of its lines in the field. */
    private List<String> said(String who, Class<?> mob, String field) {
        try {
            // The field is a private static array, hence setAccessible and get(null); a missing
            // field becomes an AssertionError.
            var f = mob.getDeclaredField(field);
            f.setAccessible(true);
            List<String> known = List.of((String[]) f.get(null));
            // drain empties the buffer, so lines from other speakers are discarded too and the
            // next call sees only newer lines.
            List<String> said = drain().stream().filter(l -> l.startsWith("server [chat] [" + who + "] "))
                    .map(l -> l.substring(("server [chat] [" + who + "] ").length())).toList();
            said.forEach(l -> assertTrue(known.contains(l), l));
            return said;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    void kaioWarriorHuntsThePlayer() {
        // Thirty blocks away, one tick is enough for it to take the player as its target.
        Mob kaio = spawn("kaio_warrior", 30);
        host.tick();
        assertSame(host.serverPlayer(), kaio.m_5448_());
    }

    @Test
    void princeWarriorDashesAtTheTarget() {
        Mob prince = spawn("prince_warrior", 10);
        host.tick();
        // The dash is 2.5 toward the player at the origin, with 0.3 upward.
        assertVec(0, 0.3, -2.5, prince.m_20184_());
    }

    @Test
    void frostEmperorShootsABlastOf20() {
        // Resistance 5 cuts damage by a quarter, so the 20-damage blast takes 15 and leaves 5.
        server().setResistanceSkill(5);
        Mob emperor = spawn("frost_emperor", 10);
        host.tick();
        assertSame(emperor, blasts().get(0).m_19749_());
        assertEquals(2.0, blasts().get(0).m_20184_().length(), 1e-6);
        // Ten ticks give the blast, moving 2 per tick, time to cross the 10 blocks to the player.
        host.tick(10);
        assertEquals(20 - 20 * 0.75f, health(), 1e-4);
    }

    @Test
    void youngSageTalksAndBlastsOnceItHasATarget() {
        spawn("young_sage", 3);
        host.tick();
        assertEquals(1, said("Young Sage", YoungSageEntity.class, "DIALOGS").size());
        assertEquals(20, health());
        // Attacking gives the sage a target; only then does its 18-damage blast land, leaving 2.
        host.attack();
        host.tick();
        assertEquals(20 - 18, health());
    }

    @Test
    void youngSageBlastWaitsForAPlayerWithin5() {
        Mob sage = spawn("young_sage", 6);
        host.attack();
        // At 6 blocks it holds its blast for three ticks. Moved to 3, it fires on the next tick.
        host.tick(3);
        assertEquals(20, health());
        sage.m_6034_(0, 0, 3);
        host.tick();
        assertEquals(20 - 18, health());
    }

    @Test
    void greenGuardianTalksAndFlingsItsTarget() {
        spawn("green_guardian", 5);
        host.tick();
        assertEquals(1, said("Green Guardian", GreenGuardianEntity.class, "DIALOGS").size());
        host.attack();
        host.tick();
        // The fling is 3 toward the mob's side with 0.8 upward, and comes with 15 damage.
        assertVec(0, 0.8, -3, host.serverPlayer().m_20184_());
        assertEquals(20 - 15, health());
    }

    @Test
    void baldStrikerTalksAndThrowsADiscOf25() {
        server().setResistanceSkill(5);
        spawn("bald_striker", 5);
        host.tick();
        assertEquals(1, said("Bald Striker", BaldStrikerEntity.class, "DIALOGS").size());
        host.attack();
        host.tick();
        assertEquals(2.5, blasts().get(0).m_20184_().length(), 1e-6);
        host.tick(4);
        // The disc of 25 takes 25 × 0.75 = 18.75 after resistance 5, leaving 1.25.
        assertEquals(20 - 25 * 0.75f, health(), 1e-4);
    }

    @Test
    void bladeHeirTalksAndDashStrikes() {
        Mob heir = spawn("blade_heir", 5);
        host.tick();
        assertEquals(1, said("Blade Heir", BladeHeirEntity.class, "DIALOGS").size());
        ServerPlayer player = host.serverPlayer();
        host.attack();
        host.tick();
        assertVec(0, 0.4, -3.5, heir.m_20184_());
        // 30 damage exceeds the 20 health, so the host has respawned a new player object.
        assertNotSame(player, host.serverPlayer()); // 30 damage killed the player
    }

    @Test
    void spiritChildTalksOnceSomeoneIsWithin6() {
        Mob child = spawn("spirit_child", 7);
        // At 7 blocks it stays silent. At 3 it speaks, stays silent for the next 299 ticks, and
        // speaks again on the 300th.
        host.tick(3);
        assertTrue(lines.isEmpty());
        child.m_6034_(0, 0, 3);
        host.tick();
        assertEquals(1, said("Spirit Child", SpiritChildEntity.class, "DIALOGS").size());
        host.tick(299);
        assertTrue(lines.isEmpty());
        host.tick();
        assertEquals(1, said("Spirit Child", SpiritChildEntity.class, "DIALOGS").size());
    }

    @Test
    void bioEmperorDrainsPlayersWithin4AndHeals() {
        Mob bio = spawn("bio_emperor", 5);
        bio.setHealth(450);
        host.tick(3);
        assertEquals(20, health());
        bio.m_6034_(0, 0, 3);
        // At 5 blocks nothing happens. At 3 it takes 10 health from the player and gains 10, from
        // 450 to 460.
        host.tick();
        assertEquals(List.of(20 - 10f, 450 + 10f), List.of(health(), bio.getHealth()));
    }

    @Test
    void pinkDestroyerFiresAFanOfThree() {
        Mob pink = spawn("pink_destroyer", 10);
        host.tick();
        List<WaveBlastProjectile> balls = blasts();
        assertEquals(3, balls.size());
        // The aim is the unit vector from the mob's eyes to a point 1 above the origin. The three
        // shots are offset by -0.2, 0 and +0.2 on both x and z.
        Vec3 aim = new Vec3(0, 1, 0).m_82546_(new Vec3(0, pink.m_20188_(), 10)).m_82541_();
        for (int i = 0; i < 3; i++) {
            assertSame(pink, balls.get(i).m_19749_());
            assertVec(aim.f_82479_ + (i - 1) * 0.2, aim.f_82480_, aim.f_82481_ + (i - 1) * 0.2, balls.get(i).m_20184_());
        }
    }

    @Test
    void berserkerGiantSlamsAndLaunches() {
        server().setResistanceSkill(5);
        spawn("berserker_giant", 5);
        host.tick();
        // The slam of 25 lands as 18.75 after resistance 5 and sets the player's upward velocity
        // to 1.2.
        assertEquals(20 - 25 * 0.75f, health(), 1e-4);
        assertEquals(1.2, host.serverPlayer().m_20184_().f_82480_, 1e-6);
    }

    @Test
    void frostLordSlowsTiresAndHurts() {
        spawn("frost_lord", 6);
        host.tick();
        var effects = host.serverPlayer().getActiveEffects();
        MobEffectInstance slow = effects.get(MobEffects.f_19597_), tired = effects.get(MobEffects.f_19599_);
        // Two effects, at amplifiers 3 and 2, each for 100 ticks, plus 15 damage.
        assertEquals(List.of(3, 100, 2, 100),
                List.of(slow.getAmplifier(), slow.getDuration(), tired.getAmplifier(), tired.getDuration()));
        assertEquals(20 - 15, health());
    }

    @Test
    void darkSaiyanHitsTwice() {
        server().setResistanceSkill(5);
        ServerPlayer player = host.serverPlayer();
        spawn("dark_saiyan", 3);
        host.tick();
        // After resistance 5 each hit takes 15, so one leaves 5 and the second kills.
        assertNotSame(player, host.serverPlayer()); // 2 x 15 killed the player; one hit would leave 5
    }

    @Test
    void royalRivalTauntsTheWeakTauntsWhenHitAndDashStrikes() {
        Mob rival = spawn("royal_rival", 6);
        host.tick();
        assertEquals(1, said("Royal Rival", RoyalRivalEntity.class, "TAUNTS_WEAK").size());
        ServerPlayer player = host.serverPlayer();
        host.attack();
        assertEquals(1, said("Royal Rival", RoyalRivalEntity.class, "TAUNTS_ATTACK").size());
        host.tick();
        assertVec(0, 0.35, -3, rival.m_20184_());
        // 32 damage exceeds the 20 health, so the player respawns.
        assertNotSame(player, host.serverPlayer()); // 32 damage killed the player
    }

    @Test
    void royalRivalTauntsStrongFrom2000MaxKiOnceSomeoneIsWithin8() {
        // At 2000 max Ki its line comes from TAUNTS_STRONG. It stays silent at 9 blocks and speaks
        // once moved to 6.
        server().setMaxKi(2000);
        Mob rival = spawn("royal_rival", 9);
        host.tick(3);
        assertTrue(lines.isEmpty());
        rival.m_6034_(0, 0, 6);
        host.tick();
        assertEquals(1, said("Royal Rival", RoyalRivalEntity.class, "TAUNTS_STRONG").size());
    }

    @Test
    void royalRivalHeals3Every40Ticks() {
        Mob rival = spawn("royal_rival", 30);
        rival.setHealth(300);
        // Thirty blocks keeps it away from the player. The 3 health arrives on tick 40, not tick
        // 39.
        host.tick(39);
        assertEquals(300, rival.getHealth());
        host.tick();
        assertEquals(303, rival.getHealth());
    }

    @Test
    void grandMasterTeachesEvery100Ticks() {
        spawn("grand_master", 6);
        host.tick(99);
        // 99 ticks give four regen steps of 2, hence 8 Ki, and no lesson yet.
        assertEquals(List.of(8, 1000), List.of(server().getKi(), server().getMaxKi())); // regen 2 per 20 ticks
        assertTrue(lines.isEmpty());
        host.tick();
        // Tick 100 brings the fifth regen step, 8 + 2 = 10, plus 50 Ki from the lesson, and max Ki
        // rises by 10.
        assertEquals(List.of(10 + 50, 1010), List.of(server().getKi(), server().getMaxKi()));
        assertEquals(1, said("Grand Master", GrandMasterEntity.class, "LESSONS").size());
    }
}
