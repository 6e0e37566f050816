/*
 * Checks the client side in the host: HUD drawing, aura particles per form, flight, air jumps and
 * dashes from form 3, Ki spent by flight, and the entity renderers. R and F go to the server as
 * transform requests. The server's sync updates the client copy that the HUD and flight read. Some
 * cooldowns are static, so form waits 30 ticks before pressing, letting them lapse between tests.
 */
package com.alretec.mod.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.alretec.mod.HostTest;
import com.alretec.mod.util.TransformationLevel;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.player.Abilities;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Jobs 14-17: the HUD, aura particles, Azure Surge and the renderers, on the host's client. */
class ClientJobsTest extends HostTest {

    @BeforeEach
    void releaseKeys() {
        for (String key : List.of("jump", "sneak", "forward")) host.hold(key, false);
        Minecraft.m_91087_().f_91066_.f_92062_ = false;
    }

    /** Sets the server's ki (and max), lets the static Azure Surge cooldowns run out untransformed, then presses R up to the form. */
    private LocalPlayer form(int form, int ki) {
        ki(ki);
        // The 30 ticks run at form 0 before any press.
        host.tick(30);
        for (int i = 0; i < form; i++) host.press("R");
        return host.localPlayer();
    }

    private void ki(int ki) {
        server().setMaxKi(ki);
        server().setKi(ki);
    }

    private static Abilities abilities(LocalPlayer p) { return p.m_150110_(); }

    @Test
    void hudDrawsRankKillsKiBarKiTextFormAndKeys() {
        // Pressing R transforms to form 1 and triggers a sync, so the HUD sees the server's 750 Ki
        // and 3 kills.
        server().setKi(750);
        server().setKills(3);
        host.press("R");
        // The bar's inner width is 100 pixels from x 10, so 750 of 1000 fills to 10 + 75 = 85. The
        // black and grey fills are drawn first as its frame and background.
        assertEquals("""
                text 10,165 #FFAAAAAA "Rank E"
                text 65,165 #FFFFFFFF "Kills: 3"
                fill 9,184 to 111,194 #FF000000
                fill 10,185 to 110,193 #FF333333
                fill 10,185 to 85,193 #FFFFD700
                text 10,175 #FFFFFFFF "Ki: 750/1000"
                text 10,196 #FFFFD700 "Golden Surge"
                text 10,207 #FF888888 "[R] Transform  [F] Power Down  [H] Heal  [G] Teleport\"""",
                String.join("\n", host.hud().stream().map(Object::toString).toList()));
    }

    @Test
    void kiBarIsEmptyAtZeroKiAndColouredByFormWithTheNameOnlyWhenTransformed() {
        // At 0 Ki the coloured bar has no width, so form 0's colour is absent.
        assertFalse(host.hud().toString().contains("#FF00BFFF"));
        int[] colours = {0xFF00BFFF, 0xFFFFD700, 0xFF87CEEB, 0xFF4169E1, 0xFFFF1493, 0xFFFF4500, 0xFFFFFFFF};
        ki(8000);
        // R then F ends back at form 0, with the 8000 Ki now synced to the client.
        host.press("R");
        host.press("F");
        for (int form = 0; form <= 6; form++) {
            String hud = host.hud().toString();
            // Full Ki gives a full-width bar in each form's colour. The name line at y 196 appears
            // only above form 0.
            assertTrue(hud.contains(String.format("fill 10,185 to 110,193 #%08X", colours[form])), hud);
            assertEquals(form > 0, hud.contains(String.format("text 10,196 #%08X \"%s\"", colours[form],
                    TransformationLevel.fromId(form).displayName)), hud);
            assertEquals(form > 0, hud.contains("10,196"), hud);
            host.press("R");
        }
    }

    /** The sync sets max ki before ki, so the client copy is not clamped to its old max. */
    @Test
    void hudShowsTheServersKiAfterMaxKiRises() {
        server().setMaxKi(2000);
        server().setKi(1500);
        host.press("R");
        assertTrue(host.hud().toString().contains("\"Ki: 1500/2000\""));
    }

    @Test
    void auraParticlesPerFormAndNoneUntransformed() {
        // Expected count per particle type for one tick in each form, keyed by the field names as
        // they stand.
        List<Map<String, Integer>> perForm = List.of(Map.of(),
                Map.of("f_123744_", 3, "f_123780_", 3),
                Map.of("f_175830_", 3, "f_123745_", 3),
                Map.of("f_123799_", 3, "f_175830_", 3, "f_123810_", 3),
                Map.of("f_123750_", 3, "f_123744_", 3, "f_123809_", 3),
                Map.of("f_123756_", 3, "f_123755_", 3, "f_123801_", 3),
                Map.of("f_123810_", 3, "f_123796_", 3, "f_175830_", 3, "f_175821_", 3));
        ki(8000);
        for (int form = 0; form <= 6; form++) {
            // Clearing before each tick limits the comparison to that one tick's particles.
            host.clientLevel.particles.clear();
            host.tick();
            assertEquals(perForm.get(form), host.clientLevel.particles, "form " + form);
            host.press("R");
        }
    }

    @Test
    void holdingJumpFromForm3FliesAtTheFormsSpeed() {
        // 10000 Ki leaves room for the form drains while stepping from form 3 to 6.
        LocalPlayer p = form(3, 10000);
        host.hold("jump", true);
        // Forms 3, 4, 5 and 6 lift at 0.05, 0.08, 0.12 and 0.18 per tick while jump is held.
        for (float speed : new float[] {0.05f, 0.08f, 0.12f, 0.18f}) {
            host.tick();
            assertTrue(abilities(p).f_35935_ && abilities(p).f_35936_);
            assertEquals(speed, (float) p.m_20184_().f_82480_);
            host.press("R");
        }
    }

    @Test
    void flightNeedsForm3AndKiAndIsClearedBelowForm3() {
        LocalPlayer p = form(2, 1000);
        host.hold("jump", true);
        host.tick();
        // At form 2, holding jump gives no flight; at form 3 it does. F back to 2 clears both
        // flags.
        assertFalse(abilities(p).f_35935_);
        host.press("R");
        host.tick();
        assertTrue(abilities(p).f_35935_);
        host.press("F");
        host.tick();
        assertFalse(abilities(p).f_35935_ || abilities(p).f_35936_);
        host.press("R");
        // With the client copy at 0 Ki, the form is still 3 but flight is off.
        client().setKi(0); // as when the server's drain reaches 0: the form ends only at the next second
        host.tick();
        assertEquals(3, client().getTransformation());
        assertFalse(abilities(p).f_35935_);
    }

    @Test
    void creativeFlightIsKeptBelowForm3AndWithoutJump() {
        LocalPlayer p = form(0, 1000);
        // In creative both flags stay set at form 0 without jump, and through the presses up to
        // form 3.
        p.creative = true;
        abilities(p).f_35936_ = abilities(p).f_35935_ = true;
        host.tick();
        assertTrue(abilities(p).f_35935_ && abilities(p).f_35936_);
        for (int i = 0; i < 3; i++) host.press("R");
        assertTrue(abilities(p).f_35935_ && abilities(p).f_35936_);
    }

    /** Flight spends the client copy's ki; here the server, untransformed at full ki, sends no sync over it. */
    @Test
    void flightSpendsFiveKiOfTheClientCopyEvery20Ticks() {
        form(0, 1000);
        client().setKi(1000);
        client().setTransformation(3);
        host.tick(20);
        // With jump held, the next 20 ticks take 5 for the form and 5 for flight, 995 − 10 = 985.
        // The untransformed server stays at 1000.
        assertEquals(995, client().getKi()); // the form's own drain of 5 a second
        host.hold("jump", true);
        host.tick(20);
        assertEquals(985, client().getKi());
        assertEquals(1000, server().getKi());
    }

    /** The press on the ground arms the air jump, which a later press in the air spends. */
    @Test
    void oneAirJumpPerTripOffTheGround() {
        LocalPlayer p = form(3, 1000);
        List<Double> boosts = new ArrayList<>();
        for (int trip = 0; trip < 2; trip++) {
            host.hold("jump", true); // pressed on the ground: arms the air jump; flight lifts the player
            host.tick(5);
            for (int wait : new int[] {1, 12}) { // the second press comes after the 10-tick air jump cooldown
                host.hold("jump", false);
                host.tick(wait);
                host.hold("jump", true);
                host.tick();
                boosts.add(p.m_20184_().f_82480_);
            }
            host.hold("jump", false);
            while (!p.m_20096_()) host.tick();
        }
        // On each trip the first air press gives the 0.8 boost. The second gives only form 3's
        // 0.05 flight lift, so one air jump is spent per trip and the next ground press arms it
        // again.
        assertEquals(List.of(0.8, (double) 0.05f, 0.8, (double) 0.05f), boosts);
    }

    @Test
    void sneakAndForwardDashEvery30Ticks() {
        LocalPlayer p = form(3, 1000);
        host.hold("sneak", true);
        host.hold("forward", true);
        List<Integer> dashes = new ArrayList<>();
        for (int t = 1; t <= 40; t++) {
            host.tick();
            if (p.m_20184_().f_82481_ == 2.5) { // the look is (0, 0, 1)
                dashes.add(t);
                assertEquals(0.2, p.m_20184_().f_82480_);
            }
        }
        // Dashes land on ticks 1 and 31, 30 apart, each 2.5 along the look with 0.2 upward.
        assertEquals(List.of(1, 31), dashes);
    }

    @Test
    void eachMobIsDrawnWithItsOwnPresentTextureAndTheProjectileAsAnItem() {
        List<String> renderers = host.renderers();
        assertEquals(16, renderers.size());
        // Fifteen renderers draw a texture named after the entity's own id and found present; the
        // remaining one draws the projectile as a thrown item.
        assertEquals(15, renderers.stream()
                .filter(r -> r.matches("alretec:(\\w+) SkinRenderer alretec:textures/entity/\\1\\.png present")).count());
        assertTrue(renderers.contains("alretec:wave_blast_projectile ThrownItemRenderer minecraft:f_42452_ (item)"));
    }
}
