/*
 * Registers the mod's items under "alretec": four usable items, four ki armor pieces sharing
 * KiArmorMaterial.KI_ARMOR, and the ki blade. Each item is constructed inside its supplier, so the
 * constructors run when the item registry event fires after ITEMS has been registered with the mod
 * event bus, not when this class loads.
 */
package com.alretec.mod.init;

import com.alretec.mod.item.AuraGuideItem;
import com.alretec.mod.item.KiArmorItem;
import com.alretec.mod.item.KiArmorMaterial;
import com.alretec.mod.item.KiBladeItem;
import com.alretec.mod.item.SensuBeanItem;
import com.alretec.mod.item.TrainingBagItem;
import com.alretec.mod.item.WaveBlastItem;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    /**
     * Declared before the item fields because their static initialisers call ITEMS.register in
     * textual order and would otherwise find it null.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "alretec");

    /**
     * WAVE_BLAST, TRAINING_BAG, AURA_GUIDE and KI_BLADE pass 1 to m_41487_, SENSU_BEAN passes 16,
     * and the armor pieces pass their properties unchanged.
     */
    public static final RegistryObject<Item> WAVE_BLAST = ITEMS.register("wave_blast",
            () -> new WaveBlastItem(new Item.Properties().m_41487_(1)));

    public static final RegistryObject<Item> SENSU_BEAN = ITEMS.register("sensu_bean",
            () -> new SensuBeanItem(new Item.Properties().m_41487_(16)));

    public static final RegistryObject<Item> TRAINING_BAG = ITEMS.register("training_bag",
            () -> new TrainingBagItem(new Item.Properties().m_41487_(1)));

    public static final RegistryObject<Item> AURA_GUIDE = ITEMS.register("aura_guide",
            () -> new AuraGuideItem(new Item.Properties().m_41487_(1)));

    // ── Armor ─────────────────────────────────────────────────────────
    public static final RegistryObject<Item> KI_HELMET = ITEMS.register("ki_helmet",
            () -> new KiArmorItem(KiArmorMaterial.KI_ARMOR, ArmorItem.Type.HELMET,
                    new Item.Properties(), 500));
    /**
     * The last constructor argument is the piece's kiBonus: 500, 1000, 750 and 250 across the set,
     * 2500 in total, so with all four worn KiArmorItem's target max Ki is 1000 + 2500 = 3500.
     */
    public static final RegistryObject<Item> KI_CHESTPLATE = ITEMS.register("ki_chestplate",
            () -> new KiArmorItem(KiArmorMaterial.KI_ARMOR, ArmorItem.Type.CHESTPLATE,
                    new Item.Properties(), 1000));
    public static final RegistryObject<Item> KI_LEGGINGS = ITEMS.register("ki_leggings",
            () -> new KiArmorItem(KiArmorMaterial.KI_ARMOR, ArmorItem.Type.LEGGINGS,
                    new Item.Properties(), 750));
    public static final RegistryObject<Item> KI_BOOTS = ITEMS.register("ki_boots",
            () -> new KiArmorItem(KiArmorMaterial.KI_ARMOR, ArmorItem.Type.BOOTS,
                    new Item.Properties(), 250));

    // ── Weapon ────────────────────────────────────────────────────────
    public static final RegistryObject<Item> KI_BLADE = ITEMS.register("ki_blade",
            () -> new KiBladeItem(new Item.Properties().m_41487_(1)));
}
