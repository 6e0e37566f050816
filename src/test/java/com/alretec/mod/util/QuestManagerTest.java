/*
 * Sets the player's Ki, form or kill count, ticks to the next quest check and checks the rewards:
 * added max Ki, items in the inventory or dropped on the ground, and done flags. A second check
 * then shows that each reward is given only once.
 */
package com.alretec.mod.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alretec.mod.HostTest;

import org.junit.jupiter.api.Test;

/** Quests are checked every 100 ticks of the server player. */
class QuestManagerTest extends HostTest {

    private void checkQuests() {
        // Do-while ticks at least once, so a call made right on a multiple of 100 still runs on to
        // the next one.
        do host.tick(); while (host.serverPlayer().f_19797_ % 100 != 0);
    }

    @Test
    void trainingStormAndVoidQuestsRewardOnce() {
        server().setMaxKi(2000);
        server().setKi(2000);
        server().setTransformation(6);
        checkQuests();
        // 2000 + 2500 from the three quests completed at once.
        assertEquals(4500, server().getMaxKi());
        assertEquals("[3 sensu_bean, 1 ki_blade]", host.serverPlayer().m_150109_().items.toString());
        assertTrue(server().isQuest1Done() && server().isQuest3Done() && server().isQuest5Done());
        assertTrue(printed("[Quest Complete] Trained enough! +500 Max Ki!"));
        checkQuests();
        assertEquals(4500, server().getMaxKi());
        assertEquals(2, host.serverPlayer().m_150109_().items.size());
    }

    @Test
    void killQuestsRewardOnceAndTrainingNeedsNoKills() {
        server().setMaxKi(2000);
        server().setKills(20);
        // With 20 kills max Ki stays 2000 and the rewards are a wave_blast and a ki_chestplate.
        checkQuests();
        assertEquals(2000, server().getMaxKi());
        assertEquals("[1 wave_blast, 1 ki_chestplate]", host.serverPlayer().m_150109_().items.toString());
        checkQuests();
        assertEquals(2, host.serverPlayer().m_150109_().items.size());
    }

    @Test
    void rewardThatDoesNotFitIsDroppedAtThePlayersFeet() {
        // 36 guides go in first, so the quest-2 reward has no room and ends up as an item entity
        // on the ground.
        host.give("aura_guide", 36);
        server().setKills(5);
        checkQuests();
        assertTrue(server().isQuest2Done());
        assertEquals("[1 wave_blast]", host.itemsOnTheGround().toString());
    }
}
