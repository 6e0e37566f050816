// Stand-in for Minecraft: the id of a model layer.
package net.minecraft.client.model.geom;

public record ModelLayerLocation(String name) {}
