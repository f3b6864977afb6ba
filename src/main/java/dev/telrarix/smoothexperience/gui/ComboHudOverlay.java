/*
 * Draws a combo counter on the HUD. It reads the hit count and fade alpha from ComboTracker, and
 * draws nothing when the counter is disabled, remover mode is on, the combo is below 2, the
 * client, its font or its window is missing, or the faded alpha is nearly zero.
 */
package dev.telrarix.smoothexperience.gui;

import dev.telrarix.smoothexperience.combat.ComboTracker;
import dev.telrarix.smoothexperience.config.ModConfig;

import net.minecraft.class_310;
import net.minecraft.class_332;

public class ComboHudOverlay {

    public static void render(class_332 context) {
        if (!ModConfig.INSTANCE.comboCounterEnabled || ModConfig.INSTANCE.remover) return;
        
        int combo = ComboTracker.getCombo();
        if (combo < 2) return;

        class_310 client = class_310.method_1551();
        if(client == null || client.field_1772 == null || client.method_22683() == null) {
            return;
        }
        int screenWidth = client.method_22683().method_4486();
        int screenHeight = client.method_22683().method_4502();

        float alpha = ComboTracker.getAlpha();

        int alphaInt = (int)(alpha * 255.0f);
        // Alpha 0.02 gives (int)5.1 = 5 and is still drawn, while any alpha that gives 4 or less
        // is skipped, so an almost fully faded label is not drawn at all.
        if (alphaInt <= 4) return;

        // Puts the alpha into the top byte of an ARGB value over the orange RGB 0xFFAA00, so alpha
        // 1.0 gives 0xFFFFAA00.
        int color = (alphaInt << 24) | 0xFFAA00;

        String text = "COMBO " + combo;
        int x = screenWidth / 2;
        // Places the text at half the screen width, 18 pixels below the vertical middle.
        int y = (screenHeight / 2) + 18;

        context.method_25300(client.field_1772, text, x, y, color);
    }
}
