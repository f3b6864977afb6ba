// Stand-in for the game's KeyBinding.
package net.minecraft;

public class class_304 {
    private final int code;
    private int timesPressed;

    public class_304(String id, class_3675.class_307 type, int code, class_11900 category) {
        this.code = code;
    }

    // The player presses a key: each registered binding on it counts the press
    public static void pressKey(int code) {
        net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper.REGISTERED.stream().filter(binding -> binding.code == code).forEach(binding -> binding.timesPressed++);
    }

    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }

    public record class_11900() {
        public static final class_11900 field_62556 = new class_11900();
    }
}
