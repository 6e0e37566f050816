// Stand-in for Minecraft: a sword, adding its damage to hits.
package net.minecraft.world.item;

import net.minecraft.world.entity.LivingEntity;

public class SwordItem extends Item {
    private final float attackDamage;

    public SwordItem(Tier tier, int attackDamage, float attackSpeed, Item.Properties properties) {
        super(properties);
        this.attackDamage = attackDamage + tier.attackDamageBonus();
    }

    @Override public float getAttackDamage() { return attackDamage; }

    /**
     * Returns true without wearing the sword, unlike Minecraft.
     */
    @Override public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) { return true; }
}
