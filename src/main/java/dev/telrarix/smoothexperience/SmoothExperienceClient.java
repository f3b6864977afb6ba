/*
 * Client entrypoint: loads the config and registers the key bindings once, then at the end of each
 * client tick opens the config screen, flips the aim helper and advances the combo tracker, in
 * that order.
 */
package dev.telrarix.smoothexperience;

import dev.telrarix.smoothexperience.combat.ComboTracker;
import dev.telrarix.smoothexperience.config.ModConfig;
import dev.telrarix.smoothexperience.gui.SmoothConfigScreen;
import dev.telrarix.smoothexperience.input.KeyBindings;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_310;
import net.minecraft.class_3675;

public class SmoothExperienceClient implements ClientModInitializer {
    /**
     * Key state from the previous tick, so a held key toggles only on the tick it goes down.
     */
    private static boolean aimToggleKeyWasDown = false;

    @Override
    public void onInitializeClient() {
        ModConfig.load();
        KeyBindings.register();
        ClientTickEvents.END_CLIENT_TICK.register(SmoothExperienceClient::onEndTick);
    }

    private static void onEndTick(class_310 client) {
        while (KeyBindings.openMenuKey.method_1436()) {
            // Drains every queued press; the current screen, possibly one opened by the previous
            // press, becomes the parent.
            client.method_1507(new SmoothConfigScreen(client.field_1755));
        }
        while (KeyBindings.toggleAimKey.method_1436()) {
            toggleAimHelper();
        }

        // The key set on the screen toggles once per press, while no screen is open
        int aimToggleKey = ModConfig.INSTANCE.aimToggleKey;
        // -1 means no key set; with a screen open the key counts as up.
        boolean aimToggleKeyDown = aimToggleKey != -1 && client.field_1755 == null
                && class_3675.method_15987(client.method_22683(), aimToggleKey);
        if (aimToggleKeyDown && !aimToggleKeyWasDown) {
            toggleAimHelper();
        }
        aimToggleKeyWasDown = aimToggleKeyDown;

        ComboTracker.tick(client);
    }

    private static void toggleAimHelper() {
        ModConfig.INSTANCE.aimHelperEnabled = !ModConfig.INSTANCE.aimHelperEnabled;
    }
}
