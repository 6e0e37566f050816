// Stand-in for Minecraft: an entity with health, a hurt cooldown, attributes, effects, held items
// and armor, and plain motion (gravity, a floor at y = 0, drag).
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

/**
 * Damage comes straight off health by the LivingHurtEvent amount, without the armor, absorption or
 * effect reduction Minecraft applies, and death removes the entity at once, dropping nothing.
 */
public abstract class LivingEntity extends Entity {
    private final AttributeSupplier attributes;
    private float health;
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private LivingEntity lastHurtBy;
    /** Hurt cooldown: 20 ticks after a hit; a hit in the first 10 deals only what exceeds the last. */
    public int f_19802_;
    private float lastHurt;
    protected final ItemStack[] armor = {ItemStack.EMPTY, ItemStack.EMPTY, ItemStack.EMPTY, ItemStack.EMPTY};
    private ItemStack offhand = ItemStack.EMPTY;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        attributes = AttributeSupplier.forType(type);
        health = m_21233_();
    }

    public double getAttributeValue(Attribute attribute) { return attributes.getValue(attribute); }

    public float getHealth() { return health; }
    public void setHealth(float health) { this.health = Math.max(0, Math.min(health, m_21233_())); }
    public float m_21233_() { return (float) getAttributeValue(Attributes.f_22276_); }

    public void m_5634_(float amount) {
        if (health > 0) setHealth(health + amount);
    }

    public boolean m_7292_(MobEffectInstance effect) {
        // A new effect of the same kind replaces the old one outright and the call always reports
        // true, while Minecraft merges it into the active effect and may refuse it.
        effects.put(effect.getEffect(), effect);
        return true;
    }

    public Map<MobEffect, MobEffectInstance> getActiveEffects() { return effects; }

    public LivingEntity getLastHurtByMob() { return lastHurtBy; }

    /**
     * The main hand gives EMPTY in this base class, while Minecraft returns the stack held there.
     */
    public ItemStack m_21120_(InteractionHand hand) { return hand == InteractionHand.OFF_HAND ? offhand : ItemStack.EMPTY; }

    public Iterable<ItemStack> m_6168_() { return new ArrayList<>(Arrays.asList(armor)); }

    public void setArmor(EquipmentSlot slot, ItemStack stack) { armor[slot.m_20749_()] = stack; }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (isRemoved() || health <= 0) return false;
        float dealt = amount;
        if (f_19802_ > 10) {
            if (amount <= lastHurt) return false;
            dealt = amount - lastHurt;
        } else {
            f_19802_ = 20;
        }
        lastHurt = amount;
        LivingHurtEvent event = new LivingHurtEvent(this, source, dealt);
        MinecraftForge.EVENT_BUS.post(event);
        if (event.getAmount() <= 0) return false;
        if (source.m_7639_() instanceof LivingEntity attacker) lastHurtBy = attacker;
        setHealth(health - event.getAmount());
        if (health <= 0) die(source);
        return true;
    }

    protected void die(DamageSource source) {
        MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source));
        m_146870_();
    }

    protected boolean hasGravity() { return true; }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (f_19802_ > 0) f_19802_--;
        List<MobEffect> expired = new ArrayList<>();
        effects.values().forEach(e -> { if (!e.tick()) expired.add(e.getEffect()); });
        expired.forEach(effects::remove);

        Vec3 m = m_20184_();
        double y = m_20186_() + m.f_82480_;
        double my = hasGravity() ? m.f_82480_ - 0.08 : m.f_82480_;
        onGround = y <= 0;
        if (onGround) {
            y = 0;
            my = Math.max(0, my);
        }
        m_6034_(m_20185_() + m.f_82479_, y, m_20189_() + m.f_82481_);
        double drag = onGround ? 0.6 : 0.91;
        m_20334_(m.f_82479_ * drag, my, m.f_82481_ * drag);
    }
}
