// Stand-in for the game's DrawContext.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public record Drawn(String text, int x, int y, int color) {}

    public final List<Drawn> drawn = new ArrayList<>();

    /**
     * Records centerX itself; the game subtracts half the text width.
     */
    public void method_25300(class_327 renderer, String text, int centerX, int y, int color) { drawn.add(new Drawn(text, centerX, y, color)); }
    public void method_27534(class_327 renderer, class_2561 text, int centerX, int y, int color) { method_25300(renderer, text.getString(), centerX, y, color); }
    public void method_27535(class_327 renderer, class_2561 text, int x, int y, int color) { drawn.add(new Drawn(text.getString(), x, y, color)); }
}
