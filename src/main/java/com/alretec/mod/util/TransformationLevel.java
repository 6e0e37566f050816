/*
 * Defines seven ordered transformation levels with contiguous ids 0 to 6, each carrying its Ki
 * requirement, damage multiplier and Ki drain per second. fromId maps a stored integer back to a
 * level, and next and prev step one level while clamping at both ends.
 */
package com.alretec.mod.util;

public enum TransformationLevel {
    NORMAL(0, "Normal", 0, 1.0f, 0f),

    GOLDEN_SURGE(1, "Golden Surge", 500, 1.5f, 2f),
    STORM_SURGE(2, "Storm Surge", 750, 2.0f, 3f),
    AZURE_SURGE(3, "Azure Surge", 900, 3.0f, 5f),

    DIVINE_SURGE(4, "Divine Surge", 3000, 3.5f, 8f),
    PRIMAL_SURGE(5, "Primal Surge", 5000, 4.0f, 12f),
    VOID_SURGE(6, "Void Surge", 8000, 6.0f, 20f);

    public final int id;

    public final String displayName;
    public final int kiRequired;
    public final float damageMultiplier;
    public final float kiDrainPerSecond;

    TransformationLevel(int id, String displayName, int kiRequired,
                        float damageMultiplier, float kiDrainPerSecond) {
        this.id = id;
        this.displayName = displayName;
        this.kiRequired = kiRequired;
        this.damageMultiplier = damageMultiplier;
        this.kiDrainPerSecond = kiDrainPerSecond;
    }

    /**
     * Does a linear scan over values(), so an unknown id such as 9 or -1 yields NORMAL rather than
     * null.
     */
    public static TransformationLevel fromId(int id) {
        for (TransformationLevel t : values())
            if (t.id == id)
                return t;
        return NORMAL;
    }

    /**
     * VOID_SURGE.next() computes 7, which is above 6, and stays at VOID_SURGE. Other levels rely
     * on contiguous ids so that fromId finds id + 1.
     */
    public TransformationLevel next() {
        int nextId = id + 1;
        if (nextId > VOID_SURGE.id)
            return VOID_SURGE;
        return fromId(nextId);
    }

    /**
     * NORMAL.prev() computes -1 and stays at NORMAL.
     */
    public TransformationLevel prev() {
        int prevId = id - 1;
        if (prevId < 0)
            return NORMAL;
        return fromId(prevId);
    }
}
