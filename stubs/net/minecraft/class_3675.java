// Stand-in for the game's InputUtil.
package net.minecraft;

public class class_3675 {
    /**
     * Reads heldKeys; the game asks GLFW instead.
     */
    public static boolean method_15987(class_1041 window, int code) { return window.heldKeys.contains(code); }
    public static class_306 method_15985(class_11908 input) { return new class_306(input.comp_4795()); }

    public static final class class_306 {
        private final int code;

        class_306(int code) { this.code = code; }
        public class_2561 method_27445() { return class_2561.method_43470(String.valueOf((char) code)); }
    }

    public enum class_307 { field_1668 }
}
