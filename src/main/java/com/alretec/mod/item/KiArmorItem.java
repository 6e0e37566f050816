/*
 * Armor that raises the wearer's max Ki in the aura capability. When f_46443_ is false and
 * player.f_19797_ is a multiple of 100, onArmorTick sums kiBonus over all worn KiArmorItem pieces
 * and lifts max Ki to 1000 plus that sum. The tooltip shows the piece's own bonus.
 */
package com.alretec.mod.item;

import com.alretec.mod.capability.AuraCapabilityProvider;
import com.alretec.mod.capability.IAuraCapability;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class KiArmorItem extends ArmorItem {
    private final int kiBonus;

    public KiArmorItem(ArmorMaterial material, ArmorItem.Type type, Item.Properties props, int kiBonus) {
        super(material, type, props);
        this.kiBonus = kiBonus;
    }

    @Override
    public void onArmorTick(ItemStack stack, Level level, Player player) {
        if (!level.f_46443_ && player.f_19797_ % 100 == 0) {
            player.getCapability(AuraCapabilityProvider.AURA_CAP).ifPresent((IAuraCapability cap) -> {
                // Raise max ki to the base plus the bonus of every worn ki armor piece
                int currentMax = cap.getMaxKi();
                int targetMax  = 1000 + getKiBonusFromArmor(player);
                // Max Ki is only ever raised here. With helmet and boots worn (500 + 250) the
                // target is 1750, and taking them off leaves 1750 in place; a max already above
                // the target stays as it is.
                if (currentMax < targetMax) {
                    cap.setMaxKi(targetMax);
                }
            });
        }
    }

    /**
     * Reads kiBonus from the item of each worn stack rather than from this instance, so whichever
     * piece calls it gets the same total.
     */
    private int getKiBonusFromArmor(Player player) {
        int bonus = 0;
        for (ItemStack armor : player.m_6168_()) {
            if (armor.m_41720_() instanceof KiArmorItem kiArmor) {
                bonus += kiArmor.kiBonus;
            }
        }
        return bonus;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level,
                                List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237113_("+" + kiBonus + " Max Ki while worn"));
        tooltip.add(Component.m_237113_("Forged from pure Aura Energy"));
    }
}
