// Stand-in for Minecraft: an armor piece; defense and durability come from its material.
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;

public class ArmorItem extends Item {
    public enum Type {
        HELMET(EquipmentSlot.HEAD), CHESTPLATE(EquipmentSlot.CHEST), LEGGINGS(EquipmentSlot.LEGS), BOOTS(EquipmentSlot.FEET);

        private final EquipmentSlot slot;

        Type(EquipmentSlot slot) { this.slot = slot; }

        public EquipmentSlot m_266308_() { return slot; }
    }

    private final ArmorMaterial material;
    private final Type type;

    public ArmorItem(ArmorMaterial material, Type type, Item.Properties properties) {
        // Stacks never wear here, while Minecraft sets a durability, which also limits the stack
        // to 1.
        super(properties.m_41487_(1));
        this.material = material;
        this.type = type;
    }

    public Type getType() { return type; }
    public int getDefense() { return material.m_7366_(type); }
    public int getDurability() { return material.m_266425_(type); }
}
