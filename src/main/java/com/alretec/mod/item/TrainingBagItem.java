/*
 * Defines an item whose m_7203_ override trades Ki for a permanent rise in maximum Ki through the
 * player's AURA_CAP capability and then starts a cooldown on this item. Its m_7373_ override adds
 * fixed tooltip lines built from the same constants. The Ki check, the Ki changes and the cooldown
 * run whatever the value of level.f_46443_. That flag only decides whether the chat messages are
 * sent, and it is passed on in the returned holder.
 */
package com.alretec.mod.item;

import com.alretec.mod.capability.AuraCapabilityProvider;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class TrainingBagItem extends Item {

    /**
     * Deducted only after getKi() is at least this value, so a player holding exactly 50 Ki can
     * still train.
     */
    private static final int KI_COST = 50; // Стоимость тренировки
    /**
     * Added to getMaxKi() on each successful use with no upper bound applied here, e.g. a max of
     * 1000 becomes 1100.
     */
    private static final int KI_MAX_GAIN = 100; // Прирост максимальной Ки
    private static final int COOLDOWN_TICKS = 40; // 2 секунды

    public TrainingBagItem(Properties props) {
        super(props);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        player.getCapability(AuraCapabilityProvider.AURA_CAP).ifPresent(aura -> {
            // If the capability is absent, ifPresent skips this whole block and the method only
            // returns the holder.
            if (aura.getKi() >= KI_COST) {
                aura.consumeKi(KI_COST);
                // The max is raised after consumeKi, so the message below reads the new maximum.
                aura.setMaxKi(aura.getMaxKi() + KI_MAX_GAIN);
                
                if (level.f_46443_) {
                    player.m_5661_(Component.m_237113_("** Training complete! Max Ki: " + aura.getMaxKi()), true);
                }
                
                // Кулдаун
                player.m_36335_().m_41524_(this, COOLDOWN_TICKS);
            } else {
                if (level.f_46443_) {
                    player.m_5661_(Component.m_237113_("Not enough Ki to train! Need " + KI_COST + " Ki"), true);
                }
            }
        });

        // m_19092_ receives level.f_46443_, so the result depends on that flag even though the Ki
        // work above does not.
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // Cost and gain come from the constants, so the tooltip follows any change to them.
        tooltip.add(Component.m_237113_("Train your body and increase your Max Ki!"));
        tooltip.add(Component.m_237113_("Cost: " + KI_COST + " Ki per use"));
        tooltip.add(Component.m_237113_("Gain: +" + KI_MAX_GAIN + " Max Ki"));
        tooltip.add(Component.m_237113_("No limits. Keep training!"));
    }
}
