// Stand-in for Minecraft: a player, with inventory, abilities, cooldowns and the messages it was sent.
// Its tick posts PlayerTickEvent START and END around the living tick and ticks the worn armor.
package net.minecraft.world.entity.player;

import java.util.function.BiConsumer;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public abstract class Player extends LivingEntity {
    private final Abilities abilities = new Abilities();
    private final Inventory inventory = new Inventory();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    /** The game mode is creative. */
    public boolean creative;
    /** The host's record of messages as they arrive. */
    public static BiConsumer<Player, String> onMessage = (player, line) -> {};

    protected Player(Level level) { super(EntityType.PLAYER, level); }

    public void m_5661_(Component message, boolean actionBar) {
        String line = (actionBar ? "[action bar] " : "[chat] ") + message;
        onMessage.accept(this, line);
    }

    public Inventory m_150109_() { return inventory; }
    public Abilities m_150110_() { return abilities; }
    public void m_6885_() {}
    public boolean m_7500_() { return creative; }
    public ItemCooldowns m_36335_() { return cooldowns; }

    @Override
    public ItemStack m_21120_(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.getSelected() : super.m_21120_(hand);
    }

    /**
     * Every player is named "Player" here; Minecraft uses the name from the player's profile.
     */
    @Override
    public String getName() { return "Player"; }

    @Override
    protected boolean hasGravity() { return !abilities.f_35935_; }

    @Override
    public void m_8119_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.m_8119_();
        for (ItemStack worn : m_6168_()) {
            if (!worn.isEmpty()) worn.m_41720_().onArmorTick(worn, m_9236_(), this);
        }
        cooldowns.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }
}
