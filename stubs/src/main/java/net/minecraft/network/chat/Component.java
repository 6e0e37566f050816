// Stand-in for Minecraft: a chat text with its formatting.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.ChatFormatting;

public class Component {
    private final String text;
    private final List<ChatFormatting> style = new ArrayList<>();

    private Component(String text) { this.text = text; }

    public static Component m_237113_(String text) { return new Component(text); }

    /**
     * Formats only pile up here, so a later colour does not replace an earlier one as it does in
     * Minecraft.
     */
    public Component m_130940_(ChatFormatting format) { style.add(format); return this; }
    public Component m_130944_(ChatFormatting... formats) { style.addAll(Arrays.asList(formats)); return this; }

    public String getString() { return text; }

    @Override public String toString() { return style.isEmpty() ? text : style + " " + text; }
}
