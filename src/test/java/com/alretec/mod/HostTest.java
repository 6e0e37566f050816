package com.alretec.mod;

import java.util.ArrayList;
import java.util.List;

import com.alretec.mod.capability.AuraCapabilityProvider;
import com.alretec.mod.capability.IAuraCapability;

import net.minecraft.client.main.Host;
import net.minecraft.world.entity.player.Player;

import org.junit.jupiter.api.BeforeEach;

/**
 * Base of the tests that run the mod in the stand-in host: a new world for each test, with every
 * line the host prints (chat and action-bar lines among them) kept in {@link #lines}.
 */
public abstract class HostTest {
    /**
     * Filled for the whole test by the host; drain and printed read from it.
     */
    protected final List<String> lines = new ArrayList<>();
    protected Host host;

    @BeforeEach
    void startWorld() {
        // A new host per test, so no world, player or aura state carries from one test to the
        // next.
        host = new Host(lines::add);
    }

    protected static IAuraCapability aura(Player player) {
        // Fails at once if the player has no aura, so a test never goes on with a missing
        // capability.
        return player.getCapability(AuraCapabilityProvider.AURA_CAP).resolve().orElseThrow();
    }

    protected IAuraCapability server() { return aura(host.serverPlayer()); }

    protected IAuraCapability client() { return aura(host.localPlayer()); }

    /** The lines printed since the last call. */
    protected List<String> drain() {
        List<String> printed = List.copyOf(lines);
        lines.clear();
        return printed;
    }

    /**
     * Checks only lines not yet drained, and matches substrings rather than whole lines.
     */
    protected boolean printed(String text) { return lines.stream().anyMatch(l -> l.contains(text)); }
}
