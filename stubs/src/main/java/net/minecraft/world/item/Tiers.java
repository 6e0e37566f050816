// Stand-in for Minecraft: the tool tier the mod names.
package net.minecraft.world.item;

public enum Tiers implements Tier {
    /**
     * Only one of Minecraft's tiers is defined here.
     */
    NETHERITE(4.0F);

    private final float attackDamageBonus;

    Tiers(float attackDamageBonus) { this.attackDamageBonus = attackDamageBonus; }

    @Override public float attackDamageBonus() { return attackDamageBonus; }
}
