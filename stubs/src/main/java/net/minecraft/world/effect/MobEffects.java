// Stand-in for Minecraft: the status effects the mod gives.
package net.minecraft.world.effect;

public class MobEffects {
    /**
     * These are bare names only: unlike Minecraft's effects, they carry no colour, category or
     * attribute modifiers.
     */
    public static final MobEffect f_19596_ = new MobEffect("speed");
    public static final MobEffect f_19597_ = new MobEffect("slowness");
    public static final MobEffect f_19599_ = new MobEffect("mining_fatigue");
    public static final MobEffect f_19600_ = new MobEffect("strength");
    public static final MobEffect f_19603_ = new MobEffect("jump_boost");
    public static final MobEffect f_19605_ = new MobEffect("regeneration");
    public static final MobEffect f_19606_ = new MobEffect("resistance");
    public static final MobEffect f_19609_ = new MobEffect("fire_resistance");
}
