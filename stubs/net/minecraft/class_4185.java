// Stand-in for the game's ButtonWidget.
package net.minecraft;

public class class_4185 extends class_339 {
    private final class_4241 onPress;

    protected class_4185(class_2561 message, class_4241 onPress) { super(message); this.onPress = onPress; }
    public static class_7840 method_46430(class_2561 message, class_4241 onPress) { return new class_7840(message, onPress); }
    public void press() { onPress.onPress(this); } // the player clicks it

    public interface class_4241 {
        void onPress(class_4185 button);
    }

    public static class class_7840 {
        private final class_4185 button;

        class_7840(class_2561 message, class_4241 onPress) { button = new class_4185(message, onPress); }
        /**
         * Ignores position and size, which the game's builder applies.
         */
        public class_7840 method_46434(int x, int y, int width, int height) { return this; }
        public class_4185 method_46431() { return button; }
    }
}
