/*
 * Awards one-time quest rewards based on a player's aura capability. checkQuests reads kills, max
 * Ki and transformation level. For each of five quests whose condition holds and whose done flag
 * is still false, it sets the flag, grants items or Max Ki, and sends a message. If the player has
 * no aura capability, nothing happens.
 */
package com.alretec.mod.util;

import com.alretec.mod.capability.AuraCapabilityProvider;
import com.alretec.mod.init.ModItems;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.ItemHandlerHelper;

public class QuestManager {

    /**
     * Safe to call repeatedly because the done flags stop any reward from firing twice. Several
     * quests can complete in one call, since the checks run one after another.
     */
    public static void checkQuests(ServerPlayer player) {
        player.getCapability(AuraCapabilityProvider.AURA_CAP).ifPresent(aura -> {

            // Quest 1
            if (aura.getKills() == 0 && aura.getMaxKi() >= 2000 && !aura.isQuest1Done()) {
                // Quest 1 requires zero kills, so it can no longer complete after the first kill.
                // Setting the flag stops the +500 from being granted again on later calls, even
                // though Max Ki stays at or above 2000.
                aura.setQuest1Done(true);
                aura.setMaxKi(aura.getMaxKi() + 500);
                player.m_5661_(
                        Component.m_237113_("[Quest Complete] Trained enough! +500 Max Ki!"),
                        false);
            }

            // Quest 2
            if (aura.getKills() >= 5 && !aura.isQuest2Done()) {
                aura.setQuest2Done(true);
                // giveItemToPlayer puts the stack into the player's inventory and drops whatever
                // does not fit at the player's position.
                ItemHandlerHelper.giveItemToPlayer(player,
                        new ItemStack(ModItems.WAVE_BLAST.get(), 1));
                player.m_5661_(
                        Component.m_237113_("[Quest Complete] Villain Slayer! Received Wave Blast!"),
                        false);
            }

            // Quest 3
            if (aura.getTransformation() >= 2 && !aura.isQuest3Done()) {
                // The threshold 2 equals STORM_SURGE's id, so this quest completes at Storm Surge
                // or any higher level.
                aura.setQuest3Done(true);
                ItemHandlerHelper.giveItemToPlayer(player,
                        new ItemStack(ModItems.SENSU_BEAN.get(), 3));
                player.m_5661_(
                        Component.m_237113_("[Quest Complete] Storm Surge achieved! Received 3x Sensu Bean!"),
                        false);
            }

            // Quest 4
            if (aura.getKills() >= 20 && !aura.isQuest4Done()) {
                aura.setQuest4Done(true);
                ItemHandlerHelper.giveItemToPlayer(player,
                        new ItemStack(ModItems.KI_CHESTPLATE.get(), 1));
                player.m_5661_(
                        Component.m_237113_("[Quest Complete] Elite Warrior! Received Ki Chestplate!"),
                        false);
            }

            // Quest 5
            if (aura.getTransformation() >= 6 && !aura.isQuest5Done()) {
                // 6 is VOID_SURGE's id, the highest level, so only that transformation completes
                // this quest.
                aura.setQuest5Done(true);
                ItemHandlerHelper.giveItemToPlayer(player,
                        new ItemStack(ModItems.KI_BLADE.get(), 1));
                aura.setMaxKi(aura.getMaxKi() + 2000);
                player.m_5661_(
                        Component.m_237113_("[Quest Complete] Void Surge Master! Received Ki Blade + 2000 Max Ki!"),
                        false);
            }
        });
    }
}
