/*
 * Builds the mod's ten key mappings when the mod bus fires RegisterKeyMappingsEvent on the client,
 * registers each one, and keeps them in public static fields that KeyInputHandler polls every
 * tick. Each mapping uses the IN_GAME conflict context, a keyboard KEYSYM default, a translation
 * key under key.alretec and the shared category key.categories.alretec. The fields stay null until
 * this handler runs, which is why readers check them first.
 */
package com.alretec.mod.event;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.settings.KeyConflictContext;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(modid = "alretec", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class KeyBindings {

    /**
     * Action keys with defaults R, F, H, G and E; KeyInputHandler turns each press into a packet.
     */
    public static KeyMapping TRANSFORM_UP;
    public static KeyMapping TRANSFORM_DOWN;
    public static KeyMapping HEAL;
    public static KeyMapping TELEPORT;
    public static KeyMapping KI_EXPLOSION;

    /**
     * KeyInputHandler pairs these with SkillPacket indices 0 to 4 in the order STR, RES, SPD, KI,
     * TECH.
     */
    public static KeyMapping SKILL_STR;
    public static KeyMapping SKILL_RES;
    public static KeyMapping SKILL_SPD;
    public static KeyMapping SKILL_KI;
    public static KeyMapping SKILL_TECH;

    @SubscribeEvent
    public static void registerKeys(RegisterKeyMappingsEvent event) {
        // The first string is a translation key; without a language entry the controls screen
        // shows the raw key.
        TRANSFORM_UP = new KeyMapping(
                "key.alretec.transform_up", KeyConflictContext.IN_GAME,
                InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_R,
                "key.categories.alretec");
        TRANSFORM_DOWN = new KeyMapping(
                "key.alretec.transform_down", KeyConflictContext.IN_GAME,
                InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_F,
                "key.categories.alretec");
        HEAL = new KeyMapping(
                "key.alretec.heal", KeyConflictContext.IN_GAME,
                InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_H,
                "key.categories.alretec");
        TELEPORT = new KeyMapping(
                "key.alretec.teleport", KeyConflictContext.IN_GAME,
                InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_G,
                "key.categories.alretec");
        KI_EXPLOSION = new KeyMapping(
                "key.alretec.ki_explosion", KeyConflictContext.IN_GAME,
                InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_E,
                "key.categories.alretec");

        // Skill keys default to the numpad
        SKILL_STR = new KeyMapping(
                "key.alretec.skill_str", KeyConflictContext.IN_GAME,
                InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_KP_1,
                "key.categories.alretec");
        SKILL_RES = new KeyMapping(
                "key.alretec.skill_res", KeyConflictContext.IN_GAME,
                InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_KP_2,
                "key.categories.alretec");
        SKILL_SPD = new KeyMapping(
                "key.alretec.skill_spd", KeyConflictContext.IN_GAME,
                InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_KP_3,
                "key.categories.alretec");
        SKILL_KI = new KeyMapping(
                "key.alretec.skill_ki", KeyConflictContext.IN_GAME,
                InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_KP_4,
                "key.categories.alretec");
        SKILL_TECH = new KeyMapping(
                "key.alretec.skill_tech", KeyConflictContext.IN_GAME,
                InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_KP_5,
                "key.categories.alretec");

        // Every field is assigned above before any register call, so no null reaches the event.
        event.register(TRANSFORM_UP);
        event.register(TRANSFORM_DOWN);
        event.register(HEAL);
        event.register(TELEPORT);
        event.register(KI_EXPLOSION);
        event.register(SKILL_STR);
        event.register(SKILL_RES);
        event.register(SKILL_SPD);
        event.register(SKILL_KI);
        event.register(SKILL_TECH);
    }
}
