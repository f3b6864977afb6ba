/*
 * Registers the open-menu and aim-toggle key bindings through Fabric's KeyBindingHelper. Each
 * binding is kept in a public static field for other code to read. Both fields stay null until
 * register has run.
 */
package dev.telrarix.smoothexperience.input;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_3675;

public class KeyBindings {
    public static class_304 openMenuKey;
    public static class_304 toggleAimKey;

    /**
     * Each binding is set up with a translation key, a keyboard input type, a default GLFW key
     * code and a category.
     */
    public static void register() {
        openMenuKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.smoothexperience.open_menu",
                class_3675.class_307.field_1668,
                79, // GLFW_KEY_O
                class_304.class_11900.field_62556
        ));
        
        toggleAimKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.smoothexperience.toggle_aim",
                class_3675.class_307.field_1668,
                346, // GLFW_KEY_RIGHT_ALT
                class_304.class_11900.field_62556
        ));
    }
}
