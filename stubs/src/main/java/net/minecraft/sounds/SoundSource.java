// Stand-in for Minecraft: the mixer channel of a sound.
package net.minecraft.sounds;

public enum SoundSource { PLAYERS, NEUTRAL }
