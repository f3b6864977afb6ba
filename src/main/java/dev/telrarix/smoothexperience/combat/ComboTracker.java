/*
 * Counts hits in a row: the attack mixin calls onHit and the end-of-tick listener calls tick,
 * which resets the count when the player's hurt time rises or 40 ticks pass with no hit.
 */
package dev.telrarix.smoothexperience.combat;

import net.minecraft.class_310;

public class ComboTracker {
    // A combo ends when no hit lands within this many client ticks
    private static final int COMBO_WINDOW_TICKS = 40;

    private static int combo = 0;
    private static int ticksSinceHit = 0;
    private static int lastHurtTime = 0;

    public static void onHit() {
        combo++;
        ticksSinceHit = 0;
    }

    public static void tick(class_310 client) {
        if (client.field_1724 != null) {
            int hurtTime = client.field_1724.field_6235;
            if (hurtTime > lastHurtTime) { // the player has just been hurt
                combo = 0;
            }
            lastHurtTime = hurtTime;
        }
        if (combo > 0 && ++ticksSinceHit >= COMBO_WINDOW_TICKS) {
            combo = 0;
        }
    }

    public static int getCombo() {
        return combo;
    }

    public static float getAlpha() {
        // 1 right after a hit, 0.5 after 20 ticks, nearing 0 as the window closes.
        return 1.0f - (float) ticksSinceHit / COMBO_WINDOW_TICKS;
    }
}
