/*
 * Gives the player an in-game reference for the mod: using the item sends a fixed sequence of chat
 * lines covering Ki, transformations, items, allied, rival and villain entities, and tips, and
 * hovering shows a two-line tooltip. m_7203_ decides from level.f_46443_ whether to call
 * showGuide, and showGuide only sends text, changing no player or item state. Every figure in the
 * guide is a string literal, so it does not follow changes to costs or health values made anywhere
 * else.
 */
package com.alretec.mod.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class AuraGuideItem extends Item {

    /**
     * Adds nothing to the properties ModItems passes in.
     */
    public AuraGuideItem(Item.Properties props) { super(props); }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // showGuide runs only when level.f_46443_ is true; otherwise the call does nothing but
        // hand back the held stack.
        if (level.f_46443_) {
            showGuide(player);
        }
        // The stack is returned as it is and is never shrunk, and the same f_46443_ flag is handed
        // to m_19092_, matching the use method of KiBladeItem.
        return InteractionResultHolder.m_19092_(player.m_21120_(hand), level.f_46443_);
    }

    /**
     * Sends the guide one chat line per m_5661_ call in the fixed order below, so adding an entry
     * means adding one call at the right spot. Section headings get m_130944_ with a colour plus
     * BOLD, and entries get m_130940_ with a single colour. Every line passes false as m_5661_'s
     * second argument, where KiBladeItem's messages pass true.
     */
    private void showGuide(Player player) {
        player.m_5661_(Component.m_237113_(""), false);
        player.m_5661_(Component.m_237113_("=== AURA LEGACY GUIDE ===")
                .m_130944_(ChatFormatting.GOLD, ChatFormatting.BOLD), false);
        player.m_5661_(Component.m_237113_(""), false);
        player.m_5661_(Component.m_237113_("[KI / AURA ENERGY]")
                .m_130944_(ChatFormatting.AQUA, ChatFormatting.BOLD), false);
        player.m_5661_(Component.m_237113_("- Ki regenerates passively over time")
                .m_130940_(ChatFormatting.WHITE), false);
        player.m_5661_(Component.m_237113_("- Use Sensu Bean to restore all Ki and HP")
                .m_130940_(ChatFormatting.WHITE), false);
        player.m_5661_(Component.m_237113_("- Use Training Bag to increase your Max Ki")
                .m_130940_(ChatFormatting.WHITE), false);
        player.m_5661_(Component.m_237113_(""), false);
        player.m_5661_(Component.m_237113_("[TRANSFORMATIONS]")
                .m_130944_(ChatFormatting.YELLOW, ChatFormatting.BOLD), false);
        player.m_5661_(Component.m_237113_("- Press [R] to transform up")
                .m_130940_(ChatFormatting.WHITE), false);
        player.m_5661_(Component.m_237113_("- Press [F] to revert to normal")
                .m_130940_(ChatFormatting.WHITE), false);
        // Each transformation line is coloured to match its name, and the Ki figure rises with the
        // multiplier: 500 for 1.5x, 750 for 2.0x, 900 for 3.0x. The double spaces after "Storm
        // Surge:" and "Azure Surge:" pad those labels to the same character count as "Golden
        // Surge: ".
        player.m_5661_(Component.m_237113_("- Golden Surge: 500 Ki - 1.5x damage")
                .m_130940_(ChatFormatting.GOLD), false);
        player.m_5661_(Component.m_237113_("- Storm Surge:  750 Ki - 2.0x damage")
                .m_130940_(ChatFormatting.AQUA), false);
        player.m_5661_(Component.m_237113_("- Azure Surge:  900 Ki - 3.0x damage")
                .m_130940_(ChatFormatting.BLUE), false);
        player.m_5661_(Component.m_237113_(""), false);
        // These Ki figures are literals with no link to the item classes registered in ModItems,
        // so a cost change there needs this text edited by hand.
        player.m_5661_(Component.m_237113_("[ITEMS]")
                .m_130944_(ChatFormatting.GREEN, ChatFormatting.BOLD), false);
        player.m_5661_(Component.m_237113_("- Wave Blast: Fire a Ki projectile (150 Ki)")
                .m_130940_(ChatFormatting.WHITE), false);
        player.m_5661_(Component.m_237113_("- Sensu Bean: Restore all Ki and HP")
                .m_130940_(ChatFormatting.WHITE), false);
        player.m_5661_(Component.m_237113_("- Training Bag: +100 Max Ki per use (50 Ki cost)")
                .m_130940_(ChatFormatting.WHITE), false);
        player.m_5661_(Component.m_237113_(""), false);
        // Every ally named in this section is registered with MobCategory.CREATURE in ModEntities.
        // The "only attack if provoked" behaviour is just described here; nothing in this class
        // enforces it.
        player.m_5661_(Component.m_237113_("[ALLIES - only attack if provoked]")
                .m_130944_(ChatFormatting.GREEN, ChatFormatting.BOLD), false);
        player.m_5661_(Component.m_237113_("- Kaio Warrior: Encourages you based on your Ki")
                .m_130940_(ChatFormatting.WHITE), false);
        player.m_5661_(Component.m_237113_("- Young Sage: AOE energy burst when threatened")
                .m_130940_(ChatFormatting.WHITE), false);
        player.m_5661_(Component.m_237113_("- Green Guardian: Powerful knockback attack")
                .m_130940_(ChatFormatting.WHITE), false);
        player.m_5661_(Component.m_237113_("- Bald Striker: Throws Ki discs at enemies")
                .m_130940_(ChatFormatting.WHITE), false);
        player.m_5661_(Component.m_237113_("- Blade Heir: Fast dash attack with Ki blade")
                .m_130940_(ChatFormatting.WHITE), false);
        player.m_5661_(Component.m_237113_("- Spirit Child: Energetic young fighter")
                .m_130940_(ChatFormatting.WHITE), false);
        player.m_5661_(Component.m_237113_("- Grand Master: Gives you Ki and wisdom nearby")
                .m_130940_(ChatFormatting.WHITE), false);
        player.m_5661_(Component.m_237113_(""), false);
        player.m_5661_(Component.m_237113_("[RIVALS]")
                .m_130944_(ChatFormatting.YELLOW, ChatFormatting.BOLD), false);
        player.m_5661_(Component.m_237113_("- Prince Warrior: Neutral, has dash ability")
                .m_130940_(ChatFormatting.WHITE), false);
        player.m_5661_(Component.m_237113_("- Royal Rival: Arrogant, taunts you, regens HP")
                .m_130940_(ChatFormatting.WHITE), false);
        player.m_5661_(Component.m_237113_(""), false);
        // Every villain in this section is registered with MobCategory.MONSTER in ModEntities, as
        // is Royal Rival under the rivals heading. The HP figures are text only.
        player.m_5661_(Component.m_237113_("[VILLAINS - always aggressive]")
                .m_130944_(ChatFormatting.RED, ChatFormatting.BOLD), false);
        player.m_5661_(Component.m_237113_("- Frost Emperor: 400HP, fires Ki blasts")
                .m_130940_(ChatFormatting.WHITE), false);
        player.m_5661_(Component.m_237113_("- Frost Lord: 450HP, freezes you with ice")
                .m_130940_(ChatFormatting.WHITE), false);
        player.m_5661_(Component.m_237113_("- Dark Saiyan: 180HP, fast double strike")
                .m_130940_(ChatFormatting.WHITE), false);
        player.m_5661_(Component.m_237113_("- Bio Emperor: 500HP, absorbs your HP")
                .m_130940_(ChatFormatting.WHITE), false);
        player.m_5661_(Component.m_237113_("- Pink Destroyer: 600HP, triple Ki blast")
                .m_130940_(ChatFormatting.WHITE), false);
        player.m_5661_(Component.m_237113_("- Berserker Giant: 800HP, ground slam AOE")
                .m_130940_(ChatFormatting.WHITE), false);
        player.m_5661_(Component.m_237113_(""), false);
        player.m_5661_(Component.m_237113_("[TIPS]")
                .m_130944_(ChatFormatting.LIGHT_PURPLE, ChatFormatting.BOLD), false);
        player.m_5661_(Component.m_237113_("- Train with Training Bag before facing bosses!")
                .m_130940_(ChatFormatting.WHITE), false);
        player.m_5661_(Component.m_237113_("- Stay near Grand Master for free Ki!")
                .m_130940_(ChatFormatting.WHITE), false);
        player.m_5661_(Component.m_237113_("- Azure Surge + Wave Blast = maximum damage!")
                .m_130940_(ChatFormatting.WHITE), false);
        player.m_5661_(Component.m_237113_("- Berserker Giant spawns in The End. Beware!")
                .m_130940_(ChatFormatting.WHITE), false);
        player.m_5661_(Component.m_237113_(""), false);
        player.m_5661_(Component.m_237113_("=========================")
                .m_130940_(ChatFormatting.GOLD), false);
    }

    /**
     * Adds two fixed lines to the tooltip. Stack, level and flag are never read, so every stack
     * shows the same text and a null level is harmless here.
     */
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level,
                                List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237113_("The complete guide to Aura Legacy")
                .m_130940_(ChatFormatting.AQUA));
        tooltip.add(Component.m_237113_("Right-click to read")
                .m_130940_(ChatFormatting.GRAY));
    }
}
