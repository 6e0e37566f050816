/*
 * Registers client-side renderers on the mod event bus. Fifteen mob entity types are drawn through
 * SkinRenderer, each with a player-shaped model and one fixed texture, and the projectile type
 * uses ThrownItemRenderer. Each registration passes a factory, so the renderer is built later from
 * the Context the event supplies.
 */
package com.alretec.mod.event;

import com.alretec.mod.init.ModEntities;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Mob;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "alretec", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientEvents {

    /**
     * One renderer class serves every mob type; the texture is fixed per instance, so all entities
     * of a type look the same whatever their state.
     */
    static class SkinRenderer<T extends Mob> extends MobRenderer<T, PlayerModel<T>> {
        private final ResourceLocation texture;
        public SkinRenderer(EntityRendererProvider.Context ctx, String texturePath) {
            // The model is baked from ModelLayers.f_171162_ through the context, and 0.5f is
            // MobRenderer's shadow radius.
            super(ctx, new PlayerModel<>(ctx.m_174023_(ModelLayers.f_171162_), false), 0.5f);
            // The path is relative to the alretec namespace, so files must live under that
            // mod's assets folder.
            this.texture = new ResourceLocation("alretec", texturePath);
        }
        @Override
        public ResourceLocation m_5478_(T entity) {
            return texture;
        }
    }

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Each lambda yields a new SkinRenderer; this path resolves to
        // alretec:textures/entity/kaio_warrior.png, and a path with characters ResourceLocation
        // rejects would throw when the factory runs.
        event.registerEntityRenderer(ModEntities.KAIO_WARRIOR.get(),     ctx -> new SkinRenderer<>(ctx, "textures/entity/kaio_warrior.png"));
        event.registerEntityRenderer(ModEntities.PRINCE_WARRIOR.get(),   ctx -> new SkinRenderer<>(ctx, "textures/entity/prince_warrior.png"));
        event.registerEntityRenderer(ModEntities.FROST_EMPEROR.get(),    ctx -> new SkinRenderer<>(ctx, "textures/entity/frost_emperor.png"));
        event.registerEntityRenderer(ModEntities.YOUNG_SAGE.get(),       ctx -> new SkinRenderer<>(ctx, "textures/entity/young_sage.png"));
        event.registerEntityRenderer(ModEntities.GREEN_GUARDIAN.get(),   ctx -> new SkinRenderer<>(ctx, "textures/entity/green_guardian.png"));
        event.registerEntityRenderer(ModEntities.BALD_STRIKER.get(),     ctx -> new SkinRenderer<>(ctx, "textures/entity/bald_striker.png"));
        event.registerEntityRenderer(ModEntities.BLADE_HEIR.get(),       ctx -> new SkinRenderer<>(ctx, "textures/entity/blade_heir.png"));
        event.registerEntityRenderer(ModEntities.SPIRIT_CHILD.get(),     ctx -> new SkinRenderer<>(ctx, "textures/entity/spirit_child.png"));
        event.registerEntityRenderer(ModEntities.BIO_EMPEROR.get(),      ctx -> new SkinRenderer<>(ctx, "textures/entity/bio_emperor.png"));
        event.registerEntityRenderer(ModEntities.PINK_DESTROYER.get(),   ctx -> new SkinRenderer<>(ctx, "textures/entity/pink_destroyer.png"));
        event.registerEntityRenderer(ModEntities.BERSERKER_GIANT.get(),  ctx -> new SkinRenderer<>(ctx, "textures/entity/berserker_giant.png"));
        event.registerEntityRenderer(ModEntities.FROST_LORD.get(),       ctx -> new SkinRenderer<>(ctx, "textures/entity/frost_lord.png"));
        event.registerEntityRenderer(ModEntities.DARK_SAIYAN.get(),      ctx -> new SkinRenderer<>(ctx, "textures/entity/dark_saiyan.png"));
        event.registerEntityRenderer(ModEntities.ROYAL_RIVAL.get(),      ctx -> new SkinRenderer<>(ctx, "textures/entity/royal_rival.png"));
        event.registerEntityRenderer(ModEntities.GRAND_MASTER.get(),     ctx -> new SkinRenderer<>(ctx, "textures/entity/grand_master.png"));
        // The constructor reference compiles only because the projectile's entity type fits the
        // type bound ThrownItemRenderer declares.
        event.registerEntityRenderer(ModEntities.WAVE_BLAST_PROJECTILE.get(),  ThrownItemRenderer::new);
    }
}
