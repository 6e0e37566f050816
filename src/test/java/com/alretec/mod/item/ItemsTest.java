/*
 * Drives the mod's items through Host as a player would, by holding, using, attacking, wearing and
 * ticking, and checks the resulting Ki, health, cooldowns, printed lines and tooltips. Each test
 * sets Ki and form, spawns mobs along the player's look where it needs a target, acts, then
 * asserts on the server copy and, where syncing matters, the client copy too. Expected damage is
 * traced as a base value times the form's multiplier, as the inline comments show.
 */
package com.alretec.mod.item;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import com.alretec.mod.HostTest;
import com.alretec.mod.entity.WaveBlastProjectile;
import com.alretec.mod.init.ModEntities;

import net.minecraft.client.main.Host;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ArmorItem;

import org.junit.jupiter.api.Test;

class ItemsTest extends HostTest {

    /**
     * Every wave-blast projectile in the server level right now; an empty list means the last one
     * has been removed.
     */
    private List<WaveBlastProjectile> blasts() {
        return host.serverLevel.getEntities().stream().filter(e -> e instanceof WaveBlastProjectile)
                .map(e -> (WaveBlastProjectile) e).toList();
    }

    /**
     * Only the server player's cooldowns are checked, with the item looked up by its registry path
     * through Host.item.
     */
    private boolean onCooldown(String item) { return host.serverPlayer().m_36335_().isOnCooldown(Host.item(item)); }

    /**
     * Sets both copies because Host.use runs the item on the client first, so a client-side Ki
     * check sees the same amount.
     */
    private void setKi(int ki) {
        server().setKi(ki);
        client().setKi(ki);
    }

    @Test
    void waveBlastSpends150AndHitsTheMobAheadForThePlayer() {
        LivingEntity child = (LivingEntity) host.spawn("spirit_child", 6);
        // 200 minus the 150 cost leaves the 50 asserted below; form 2 also sets the blast's speed
        // and damage multiplier.
        server().setKi(200);
        server().setTransformation(2);
        host.hand("wave_blast");
        host.use();
        assertEquals(50, server().getKi());
        assertEquals(6.0, blasts().get(0).m_20184_().length(), 0.1); // 3 + 1.5 * form 2
        // At speed 6, one tick carries the blast to the child 6 blocks ahead, where it hits and is
        // removed.
        host.tick();
        assertTrue(blasts().isEmpty());
        assertEquals(120 - 12 * 2, child.getHealth(), 1e-4); // credited to the player: x2.0 of form 2
        // That makes 1 + 18 = 19 ticks since use, still cooling down; the next tick, the 20th,
        // frees the item.
        host.tick(18);
        assertTrue(onCooldown("wave_blast"));
        host.tick();
        assertFalse(onCooldown("wave_blast"));
    }

    @Test
    void waveBlastWithTooLittleKiOnlyTellsThePlayer() {
        // One Ki short of the 150 cost, so the server prints the refusal and nothing else changes.
        server().setKi(149);
        host.hand("wave_blast");
        host.use();
        assertTrue(printed("server [action bar] \u00a7cNot enough Aura Energy! (149/150 Ki)"));
        assertEquals(149, server().getKi());
        assertTrue(blasts().isEmpty());
        assertFalse(onCooldown("wave_blast"));
    }

    @Test
    void blastOfAMobOwnerCreditsNobody() {
        Mob owner = (Mob) host.spawn("grand_master", 20);
        Mob child = (Mob) host.spawn("spirit_child", 6);
        // Built by hand instead of through use(), so that its owner is a Mob rather than the
        // player.
        WaveBlastProjectile blast = new WaveBlastProjectile(ModEntities.WAVE_BLAST_PROJECTILE.get(), host.serverLevel);
        blast.m_5602_(owner);
        // Starts 3 along z and moves 2 per tick toward the child 6 ahead, so three ticks bring it
        // there.
        blast.m_6034_(0, 1, 3);
        blast.m_20334_(0, 0, 2);
        host.serverLevel.m_7967_(blast);
        host.tick(3);
        // A plain 12 damage, against 24 for the form-2 player shot above.
        assertEquals(120 - 12, child.getHealth(), 1e-4);
        assertNull(child.m_5448_()); // its HurtByTargetGoal found no attacker to target
    }

    @Test
    void blastFliesFor100TicksAndStopsAtTheFloor() {
        server().setKi(300);
        host.hand("wave_blast");
        // Aimed 45 degrees upward so the floor can't stop the blast before its lifetime runs out.
        host.serverPlayer().setRot(0, -45);
        host.use();
        // Still there after 100 ticks and gone on the 101st, so its lifetime is 100 ticks.
        host.tick(100);
        assertEquals(1, blasts().size());
        host.tick();
        assertTrue(blasts().isEmpty());
        // Aimed straight down, the blast meets the floor on its first tick; the 300 Ki covers both
        // 150 uses and the 20-tick cooldown is long over.
        host.serverPlayer().setRot(0, 90);
        host.use();
        host.tick();
        assertTrue(blasts().isEmpty());
    }

    @Test
    void sensuBeanRestoresKiAndHealthAndSyncsTheClient() {
        server().setKi(100);
        host.serverPlayer().setHealth(5);
        // Three beans, so one can be seen eaten; hand then selects that stack.
        host.give("sensu_bean", 3);
        host.hand("sensu_bean");
        host.use();
        // Both copies go from 100 to 1000, so eating also sends the new Ki to the client.
        assertEquals(1000, server().getKi());
        assertEquals(1000, client().getKi());
        assertEquals(20, host.serverPlayer().getHealth());
        assertEquals(2, host.serverPlayer().m_150109_().getSelected().getCount());
        assertTrue(printed("server [action bar] Sensu Bean eaten!"));
    }

    @Test
    void trainingBagTrades50KiFor100MaxKiOnBothSides() {
        // 49 on both copies, one under the 50 a training needs.
        setKi(49);
        host.hand("training_bag");
        host.use();
        assertEquals(List.of("client [action bar] Not enough Ki to train! Need 50 Ki"), drain());
        assertEquals(1000, server().getMaxKi());
        setKi(100);
        host.use();
        // 100 - 50 = 50 Ki and 1000 + 100 = 1100 max Ki, the same on server and client.
        assertEquals(List.of(50, 1100, 50, 1100),
                List.of(server().getKi(), server().getMaxKi(), client().getKi(), client().getMaxKi()));
        assertEquals(List.of("client [action bar] ** Training complete! Max Ki: 1100"), drain());
    }

    @Test
    void trainingBagWaits40Ticks() {
        // 500 Ki pays for several 50-Ki trainings, so only the cooldown can refuse the second use.
        setKi(500);
        host.hand("training_bag");
        host.use();
        // At 39 ticks the server side refuses and max Ki stays 1100; one more tick, 40 in all, and
        // the next use trains to 1200.
        host.tick(39);
        host.use();
        assertTrue(printed("server: training_bag is on cooldown"));
        assertEquals(1100, server().getMaxKi());
        host.tick();
        host.use();
        assertEquals(1200, server().getMaxKi());
    }

    @Test
    void auraGuidePrintsOnceOnTheClientAndHasATooltip() {
        host.hand("aura_guide");
        host.use();
        // The heading appears once and every recorded line is client chat, so the server side
        // prints nothing.
        assertEquals(1, lines.stream().filter(l -> l.contains("=== AURA LEGACY GUIDE ===")).count());
        assertTrue(lines.stream().allMatch(l -> l.startsWith("client [chat] ")));
        assertEquals(List.of("The complete guide to Aura Legacy", "Right-click to read"), host.tooltip("aura_guide"));
    }

    @Test
    void fullKiArmorRaisesMaxKiTo3500OnTick100() {
        // Parallel arrays: piece i is expected to have the defense and durability in
        // defenseDurability[i].
        String[] pieces = {"ki_boots", "ki_leggings", "ki_chestplate", "ki_helmet"};
        int[][] defenseDurability = {{4, 520}, {7, 600}, {9, 640}, {4, 440}};
        for (int i = 0; i < 4; i++) {
            ArmorItem armor = (ArmorItem) Host.item(pieces[i]);
            assertArrayEquals(defenseDurability[i], new int[] {armor.getDefense(), armor.getDurability()});
            host.wear(pieces[i]);
        }
        server().setQuest1Done(true); // else quest 1 adds 500 on the same tick
        // No change through tick 99; on tick 100 the four pieces add 250 + 750 + 1000 + 500 =
        // 2500, giving 3500.
        host.tick(99);
        assertEquals(1000, server().getMaxKi());
        host.tick();
        assertEquals(1000 + 250 + 750 + 1000 + 500, server().getMaxKi());
        assertEquals(List.of("+1000 Max Ki while worn", "Forged from pure Aura Energy"), host.tooltip("ki_chestplate"));
    }

    @Test
    void kiArmorNeverLowersMaxKi() {
        server().setMaxKi(1500);
        host.wear("ki_boots");
        // Tick 100 runs the armor check, yet 1500 stays: wearing armor doesn't pull a higher max
        // Ki down.
        host.tick(100);
        assertEquals(1500, server().getMaxKi());
    }

    @Test
    void kiBladeHitSpends50KiForBonusDamage() {
        // Three blocks ahead; Host.attack picks the nearest living mob and waits out its hurt
        // cooldown first.
        LivingEntity master = (LivingEntity) host.spawn("grand_master", 3);
        server().setKi(50);
        server().setTransformation(2);
        host.hand("ki_blade");
        host.attack();
        assertEquals(0, server().getKi());
        // (1 + 12 sword) and (5 + 3 * 2) bonus, each x2.0 for form 2
        assertEquals(100 - 26 - 22, master.getHealth(), 1e-4);
        assertEquals("Attacks consume 50 Ki for bonus damage", host.tooltip("ki_blade").get(1));
    }

    @Test
    void kiBladeHitWithout50KiIsAPlainHit() {
        LivingEntity master = (LivingEntity) host.spawn("grand_master", 3);
        server().setKi(49);
        host.hand("ki_blade");
        host.attack();
        assertEquals(49, server().getKi());
        // 13 is the 1 + 12 sword hit alone, with no bonus and no multiplier in the normal form.
        assertEquals(100 - 13, master.getHealth(), 1e-4);
    }

    @Test
    void kiSlashHitsEveryoneWithin6Blocks() {
        // Mobs at 3, 6 and 7 blocks: inside, on the edge of and beyond the 6-block reach.
        LivingEntity near = (LivingEntity) host.spawn("grand_master", 3);
        LivingEntity edge = (LivingEntity) host.spawn("grand_master", 6);
        LivingEntity far = (LivingEntity) host.spawn("grand_master", 7);
        host.hand("ki_blade");
        // 99 of the 100 the slash needs, so it is refused and nobody is hurt.
        setKi(99);
        host.use();
        assertTrue(printed("server [action bar] Not enough Ki! Need 100"));
        assertEquals(100, near.getHealth());
        setKi(150);
        server().setTransformation(1);
        host.use();
        // 150 - 100 = 50; the mob at exactly 6 blocks is hit and the one at 7 is not.
        assertEquals(50, server().getKi());
        assertEquals(List.of(100 - 45f, 100 - 45f, 100f), // (20 + 10) x1.5 for form 1
                List.of(near.getHealth(), edge.getHealth(), far.getHealth()));
        assertTrue(printed("server [action bar] Ki Slash! 2 targets hit!"));
        // The slash's cooldown lasts 40 ticks: still on after 39, off after the 40th.
        host.tick(39);
        assertTrue(onCooldown("ki_blade"));
        host.tick();
        assertFalse(onCooldown("ki_blade"));
    }
}
