/*
 * Turns key presses into server requests: at the end of each client tick, while a local player
 * exists, it polls the ten mappings from KeyBindings and sends one packet per press through
 * ModNetwork. Transform up and down share TransformPacket with a boolean, and the five skills
 * share SkillPacket with an index, so the receiving side decides what each request does.
 */
package com.alretec.mod.event;

import com.alretec.mod.network.ModNetwork;
import com.alretec.mod.network.packet.HealPacket;
import com.alretec.mod.network.packet.KiExplosionPacket;
import com.alretec.mod.network.packet.SkillPacket;
import com.alretec.mod.network.packet.TeleportPacket;
import com.alretec.mod.network.packet.TransformPacket;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "alretec", value = Dist.CLIENT)
class KeyInputHandler {

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        if (Minecraft.m_91087_().f_91074_ == null) return;

        // The null checks cover ticks before registerKeys has assigned the fields; the checks are
        // independent, so several keys in one tick send several packets.
        if (KeyBindings.TRANSFORM_UP      != null && KeyBindings.TRANSFORM_UP.m_90859_())
            ModNetwork.sendToServer(new TransformPacket(true));
        if (KeyBindings.TRANSFORM_DOWN    != null && KeyBindings.TRANSFORM_DOWN.m_90859_())
            ModNetwork.sendToServer(new TransformPacket(false));
        if (KeyBindings.HEAL             != null && KeyBindings.HEAL.m_90859_())
            ModNetwork.sendToServer(new HealPacket());
        if (KeyBindings.TELEPORT         != null && KeyBindings.TELEPORT.m_90859_())
            ModNetwork.sendToServer(new TeleportPacket());
        if (KeyBindings.KI_EXPLOSION     != null && KeyBindings.KI_EXPLOSION.m_90859_())
            ModNetwork.sendToServer(new KiExplosionPacket());

        // Indices follow STR 0, RES 1, SPD 2, KI 3, TECH 4, and the packet's receiver must read
        // them the same way.
        if (KeyBindings.SKILL_STR  != null && KeyBindings.SKILL_STR.m_90859_())
            ModNetwork.sendToServer(new SkillPacket(0));
        if (KeyBindings.SKILL_RES  != null && KeyBindings.SKILL_RES.m_90859_())
            ModNetwork.sendToServer(new SkillPacket(1));
        if (KeyBindings.SKILL_SPD  != null && KeyBindings.SKILL_SPD.m_90859_())
            ModNetwork.sendToServer(new SkillPacket(2));
        if (KeyBindings.SKILL_KI   != null && KeyBindings.SKILL_KI.m_90859_())
            ModNetwork.sendToServer(new SkillPacket(3));
        if (KeyBindings.SKILL_TECH != null && KeyBindings.SKILL_TECH.m_90859_())
            ModNetwork.sendToServer(new SkillPacket(4));
    }
}
