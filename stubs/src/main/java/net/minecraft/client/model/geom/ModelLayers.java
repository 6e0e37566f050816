// Stand-in for Minecraft: the model layer the mod names.
package net.minecraft.client.model.geom;

public class ModelLayers {
    public static final ModelLayerLocation f_171162_ = new ModelLayerLocation("f_171162_");
}
