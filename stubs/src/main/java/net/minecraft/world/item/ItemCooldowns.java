// Stand-in for Minecraft: the ticks left before each item may be used again.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemCooldowns {
    private final Map<Item, Integer> ticksLeft = new HashMap<>();

    public void m_41524_(Item item, int ticks) { ticksLeft.put(item, ticks); }

    public boolean isOnCooldown(Item item) { return ticksLeft.getOrDefault(item, 0) > 0; }

    public void tick() {
        ticksLeft.replaceAll((item, ticks) -> ticks - 1);
        ticksLeft.values().removeIf(ticks -> ticks <= 0);
    }
}
