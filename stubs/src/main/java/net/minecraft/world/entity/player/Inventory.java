// Stand-in for Minecraft: a player's 36 slots of stacks and the selected one.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    private static final int SIZE = 36;
    public final List<ItemStack> items = new ArrayList<>();
    public int selected;

    /** Fills stacks of the same item, then free slots of the 36; true if any of the stack went in. */
    public boolean m_36054_(ItemStack stack) {
        int before = stack.getCount();
        // Empty stacks are removed, so later stacks move down a slot, unlike Minecraft's fixed
        // slots.
        items.removeIf(ItemStack::isEmpty);
        int max = stack.isEmpty() ? 0 : stack.m_41720_().getMaxStackSize();
        for (ItemStack held : items) {
            if (stack.isEmpty()) break;
            if (held.m_41720_() == stack.m_41720_()) {
                int moved = Math.min(stack.getCount(), max - held.getCount());
                held.grow(moved);
                stack.m_41774_(moved);
            }
        }
        while (!stack.isEmpty() && items.size() < SIZE) {
            int moved = Math.min(stack.getCount(), max);
            items.add(new ItemStack(stack.m_41720_(), moved));
            stack.m_41774_(moved);
        }
        return stack.getCount() < before;
    }

    public ItemStack getSelected() {
        items.removeIf(ItemStack::isEmpty);
        return selected < items.size() ? items.get(selected) : ItemStack.EMPTY;
    }
}
