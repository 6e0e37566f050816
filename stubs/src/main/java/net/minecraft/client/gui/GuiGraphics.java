// Stand-in for Minecraft: a drawing surface that records each call instead of drawing.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class GuiGraphics {
    public record Call(String kind, int x1, int y1, int x2, int y2, int color, String text) {
        @Override
        public String toString() {
            return kind.equals("fill")
                    ? String.format("fill %d,%d to %d,%d #%08X", x1, y1, x2, y2, color)
                    : String.format("text %d,%d #%08X \"%s\"", x1, y1, color, text);
        }
    }

    private final List<Call> calls = new ArrayList<>();

    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        calls.add(new Call("text", x, y, x, y, color, text));
        // Width here is six per character, whereas the real drawString measures the text with the
        // font.
        return x + text.length() * 6;
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        calls.add(new Call("fill", x1, y1, x2, y2, color, null));
    }

    public List<Call> getCalls() { return calls; }
}
