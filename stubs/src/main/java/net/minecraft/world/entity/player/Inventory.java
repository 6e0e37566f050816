// Stand-in for Minecraft: a player's stacks and the selected one.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final List<ItemStack> items = new ArrayList<>();
    public int selected;

    public boolean m_36054_(ItemStack stack) {
        for (ItemStack held : items) {
            if (stack.isEmpty()) break;
            if (held.m_41720_() == stack.m_41720_()) {
                int moved = Math.min(stack.getCount(), stack.m_41720_().getMaxStackSize() - held.getCount());
                held.grow(moved);
                stack.m_41774_(moved);
            }
        }
        if (!stack.isEmpty()) items.add(stack.copy());
        stack.m_41774_(stack.getCount());
        return true;
    }

    public ItemStack getSelected() {
        items.removeIf(ItemStack::isEmpty);
        return selected < items.size() ? items.get(selected) : ItemStack.EMPTY;
    }
}
