/*
 * Draws the local player's aura HUD on each RenderGuiOverlayEvent.Post from that player's
 * capability. It shows the rank and kill count, a Ki bar filled by the Ki-to-max ratio and colored
 * by transformation, the form's name while transformed, and a line of key hints. Everything is
 * placed 10 from the left edge and measured from y = screenHeight − 55.
 */
package com.alretec.mod.event;

import com.alretec.mod.capability.AuraCapabilityProvider;
import com.alretec.mod.util.TransformationLevel;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "alretec", value = Dist.CLIENT)
public class AuraHudOverlay {

    /**
     * The two arrays run in parallel, six entries each, both indexed by getRank().
     */
    private static final String[] RANK_NAMES = {"E", "D", "C", "B", "A", "S"};
    private static final int[] RANK_COLORS = {0xFFAAAAAA, 0xFF00CC00, 0xFF0099FF,
            0xFFCC00FF, 0xFFFFAA00, 0xFFFF0000};

    @SubscribeEvent
    public static void onRenderHud(RenderGuiOverlayEvent.Post event) {
        var mc = Minecraft.m_91087_();
        // Nothing is drawn without a local player or while f_92062_ is set.
        if (mc.f_91074_ == null || mc.f_91066_.f_92062_) return;
        mc.f_91074_.getCapability(AuraCapabilityProvider.AURA_CAP).ifPresent(aura -> {
            GuiGraphics graphics = event.getGuiGraphics();
            int screenHeight = mc.m_91268_().m_85446_();
            int barWidth = 100;
            int barHeight = 8;
            int x = 10;
            // From y: rank and kills at y − 20, Ki text at y − 10, the bar at y, the form name at
            // y + 11 and the hints at y + 22.
            int y = screenHeight - 55;
            int rank = aura.getRank();
            String rankText = "Rank " + RANK_NAMES[rank];
            int rankColor = RANK_COLORS[rank];
            graphics.m_280056_(mc.f_91062_, rankText, x, y - 20, rankColor, true);
            graphics.m_280056_(mc.f_91062_, "Kills: " + aura.getKills(), x + 55, y - 20, 0xFFFFFFFF, false);
            // The frame is one pixel larger on each side and is drawn first, then the background,
            // then the fill over both.
            graphics.m_280509_(x - 1, y - 1, x + barWidth + 1, y + barHeight + 1, 0xFF000000);
            graphics.m_280509_(x, y, x + barWidth, y + barHeight, 0xFF333333);
            // Float division: 150 Ki of 200 gives 0.75, so 75 of the 100 pixels fill; the int cast
            // truncates.
            float percent = (float) aura.getKi() / aura.getMaxKi();
            int fillWidth = (int)(barWidth * percent);
            // Forms 1–6 each get a color; 0 and any other value use the default. The form name
            // below reuses this color.
            int barColor = switch (aura.getTransformation()) {
                case 1 -> 0xFFFFD700;
                case 2 -> 0xFF87CEEB;
                case 3 -> 0xFF4169E1;
                case 4 -> 0xFFFF1493;
                case 5 -> 0xFFFF4500;
                case 6 -> 0xFFFFFFFF;
                default -> 0xFF00BFFF;
            };
            // A zero-width fill is skipped.
            if (fillWidth > 0) {
                graphics.m_280509_(x, y, x + fillWidth, y + barHeight, barColor);
            }
            String kiText = "Ki: " + aura.getKi() + "/" + aura.getMaxKi();
            graphics.m_280056_(mc.f_91062_, kiText, x, y - 10, 0xFFFFFFFF, true);
            if (aura.getTransformation() > 0) {
                TransformationLevel lvl = TransformationLevel.fromId(aura.getTransformation());
                graphics.m_280056_(mc.f_91062_, lvl.displayName, x, y + barHeight + 3, barColor, true);
            }
            graphics.m_280056_(mc.f_91062_,
                    "[R] Transform  [F] Power Down  [H] Heal  [G] Teleport",
                    x, y + barHeight + 14, 0xFF888888, false);
        });
    }

}
