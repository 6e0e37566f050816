// Stand-in for Forge: gives a player items, dropping at its feet what the inventory can't hold.
package net.minecraftforge.items;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ItemHandlerHelper {
    public static void giveItemToPlayer(Player player, ItemStack stack) {
        // No pickup sound is played here, unlike Forge.
        player.m_150109_().m_36054_(stack);
        if (!stack.isEmpty()) {
            player.m_9236_().m_7967_(new ItemEntity(player.m_9236_(),
                    player.m_20185_(), player.m_20186_(), player.m_20189_(), stack.copy()));
        }
    }
}
