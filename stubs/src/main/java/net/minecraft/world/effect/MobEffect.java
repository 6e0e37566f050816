// Stand-in for Minecraft: a kind of status effect.
package net.minecraft.world.effect;

public record MobEffect(String name) {
    @Override public String toString() { return name; }
}
