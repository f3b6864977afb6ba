// Stand-in for the game's MinecraftClient.
package net.minecraft;

public class class_310 {
    private static class_310 instance;
    private final class_1041 window;
    public final class_315 field_1690 = new class_315();
    public final class_327 field_1772 = new class_327();
    public class_746 field_1724;
    public class_638 field_1687;
    public class_437 field_1755;

    public class_310(class_1041 window) { this.window = window; instance = this; }
    public static class_310 method_1551() { return instance; }
    public class_1041 method_22683() { return window; }

    /**
     * Unlike the game, this neither unlocks nor relocks the mouse.
     */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.method_25423(this, window.method_4486(), window.method_4502());
    }
}
