// Stand-in for Minecraft: a named attribute with a default value.
package net.minecraft.world.entity.ai.attributes;

public record Attribute(String name, double defaultValue) {
    @Override public String toString() { return name; }
}
