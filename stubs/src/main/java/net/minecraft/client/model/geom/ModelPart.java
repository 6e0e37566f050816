// Stand-in for Minecraft: a baked model part; nothing is drawn.
package net.minecraft.client.model.geom;

public record ModelPart(ModelLayerLocation layer) {}
