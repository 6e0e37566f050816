// Stand-in for Forge: the mod-bus event in which deferred registers create their entries.
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.Event;

public class RegisterEvent extends Event {
}
