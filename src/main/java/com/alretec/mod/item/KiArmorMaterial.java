/*
 * Defines the one armor material the ki armor pieces share, storing its values per constant and
 * returning them from the ArmorMaterial getters. Durability and protection are looked up per slot
 * through the armor type's slot index.
 */
package com.alretec.mod.item;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;

public enum KiArmorMaterial implements ArmorMaterial {
    /**
     * Arguments in constructor order: name, durability multiplier, per-slot protection,
     * enchantment value, sound, toughness, knockback resistance.
     */
    KI_ARMOR("ki_armor", 40, new int[]{4, 7, 9, 4}, 20,
             SoundEvents.f_11679_, 3.0F, 0.1F);

    private static final int[] HEALTH_PER_SLOT = {13, 15, 16, 11};
    private final String name;
    private final int durabilityMultiplier;
    private final int[] slotProtections;
    private final int enchantmentValue;
    private final SoundEvent sound;
    private final float toughness;
    private final float knockbackResistance;

    KiArmorMaterial(String name, int durabilityMultiplier, int[] slotProtections,
                    int enchantmentValue, SoundEvent sound, float toughness, float knockbackResistance) {
        this.name                = name;
        this.durabilityMultiplier = durabilityMultiplier;
        this.slotProtections     = slotProtections;
        this.enchantmentValue    = enchantmentValue;
        this.sound               = sound;
        this.toughness           = toughness;
        this.knockbackResistance = knockbackResistance;
    }

    /**
     * Durability is the per-slot base times 40, so indexes 0 to 3 give 520, 600, 640 and 440. Both
     * arrays need four entries in the same index order, or a slot index past their end throws.
     */
    @Override public int m_266425_(ArmorItem.Type type) { return HEALTH_PER_SLOT[type.m_266308_().m_20749_()] * durabilityMultiplier; }
    @Override public int m_7366_(ArmorItem.Type type) { return slotProtections[type.m_266308_().m_20749_()]; }
    @Override public int m_6646_()                 { return enchantmentValue; }
    @Override public SoundEvent m_7344_()          { return sound; }
    @Override public Ingredient m_6230_()          { return Ingredient.f_43901_; }
    @Override public String m_6082_()                  { return name; }
    @Override public float m_6651_()                { return toughness; }
    @Override public float m_6649_()    { return knockbackResistance; }
}
