// Stand-in for the game's Window.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public final class class_1041 {
    private final long handle;
    private final int scaledWidth, scaledHeight;
    public final Set<Integer> heldKeys = new HashSet<>();

    /**
     * The scaled size is fixed here; the game recomputes it when the scale changes.
     */
    public class_1041(long handle, int scaledWidth, int scaledHeight) {
        this.handle = handle;
        this.scaledWidth = scaledWidth;
        this.scaledHeight = scaledHeight;
    }

    public long method_4490() { return handle; }
    public int method_4486() { return scaledWidth; }
    public int method_4502() { return scaledHeight; }
}
