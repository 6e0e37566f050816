// Stand-in for Minecraft: the sounds the mod plays, each a distinct named constant.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent f_11679_ = new SoundEvent("f_11679_");
    public static final SoundEvent f_11913_ = new SoundEvent("f_11913_");
    public static final SoundEvent f_11932_ = new SoundEvent("f_11932_");
    public static final SoundEvent f_12317_ = new SoundEvent("f_12317_");
}
