// Stand-in for Minecraft: a named-value tag; absent keys read as 0 or false.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void m_128405_(String key, int value) { values.put(key, value); }
    public void m_128379_(String key, boolean value) { values.put(key, value); }
    /**
     * A key that holds a boolean reads 0 here, while Minecraft reads any numeric tag, booleans
     * included, as its number.
     */
    public int m_128451_(String key) { return values.get(key) instanceof Integer i ? i : 0; }
    public boolean m_128471_(String key) { return values.get(key) instanceof Boolean b && b; }
    public void put(String key, CompoundTag tag) { values.put(key, tag); }
    public CompoundTag getCompound(String key) { return values.get(key) instanceof CompoundTag t ? t : new CompoundTag(); }
    public boolean contains(String key) { return values.containsKey(key); }

    @Override public String toString() { return values.toString(); }
}
