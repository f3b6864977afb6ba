/*
 * Builds a two-column settings screen whose sliders and toggle buttons write straight into the
 * shared ModConfig.INSTANCE as they change. The left column holds the mouse settings, the right
 * column the aim and HUD settings, and a bottom bar holds reset and done. A key-capture mode is
 * set by the keybind button and ended by the next key press, which becomes the aim toggle key.
 * Closing the screen saves the config and returns to the screen that opened it.
 */
package dev.telrarix.smoothexperience.gui;

import dev.telrarix.smoothexperience.config.ModConfig;
import dev.telrarix.smoothexperience.input.MouseInputAccumulator;

import java.util.Locale;
import java.util.function.Consumer;

import net.minecraft.class_11908;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_357;
import net.minecraft.class_3675;
import net.minecraft.class_4185;
import net.minecraft.class_437;

/**
 * Remembers the screen that opened it, so that closing or resetting can return to or rebuild on
 * top of that same parent.
 */
public class SmoothConfigScreen extends class_437 {
    private final class_437 parent;
    /**
     * Set true by the keybind button and cleared by the next key press, which is then used as the
     * binding instead of its normal effect.
     */
    private boolean listeningForToggleKey = false;
    /**
     * Kept so that the key handler can relabel this button after a key has been captured.
     */
    private class_4185 keybindButton;

    public SmoothConfigScreen(class_437 parent) {
        super(class_2561.method_43470("SMOOTH EXPERIENCE"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        
        // Column 1 spans centerX-210 to centerX-10 and column 2 spans centerX+10 to centerX+210,
        // leaving a 20-pixel gap. Each row steps 24 pixels: a 20-pixel widget plus a 4-pixel gap.
        int centerX = this.field_22789 / 2;
        // Dual column layout constants
        int col1X = centerX - 210;
        int col2X = centerX + 10;
        int btnWidth = 200;
        int btnHeight = 20;
        int y = 40;

        // --- COLUMN 1: MOUSE SETTINGS ---
        this.method_37063(new ConfigSliderWidget(col1X, y, btnWidth, btnHeight, "Sensitivity", ModConfig.INSTANCE.sensitivityMultiplier, 0.1, 3.0, 2, val -> ModConfig.INSTANCE.sensitivityMultiplier = val));
        y += 24;
        
        this.method_37063(new ConfigSliderWidget(col1X, y, btnWidth, btnHeight, "Sensitivity X", ModConfig.INSTANCE.sensitivityMultiplierX, 0.1, 3.0, 2, val -> ModConfig.INSTANCE.sensitivityMultiplierX = val));
        y += 24;
        
        this.method_37063(new ConfigSliderWidget(col1X, y, btnWidth, btnHeight, "Sensitivity Y", ModConfig.INSTANCE.sensitivityMultiplierY, 0.1, 3.0, 2, val -> ModConfig.INSTANCE.sensitivityMultiplierY = val));
        y += 24;

        // With 0 decimals the label rounds as well. A raw value of 7.6 shows "8" and is stored as
        // 8 through Math.round.
        this.method_37063(new ConfigSliderWidget(col1X, y, btnWidth, btnHeight, "Sleep (ms)", ModConfig.INSTANCE.sleep, 0.0, 20.0, 0, val -> ModConfig.INSTANCE.sleep = (int) Math.round(val)));
        y += 24;
        
        // Flips the flag and relabels the button in place. Pending mouse deltas are discarded, so
        // motion collected before the switch is not applied afterwards.
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Core Remover: " + (ModConfig.INSTANCE.coreRemover ? "ACTIVE" : "OFF")), button -> {
            ModConfig.INSTANCE.coreRemover = !ModConfig.INSTANCE.coreRemover;
            MouseInputAccumulator.clear();
            button.method_25355(class_2561.method_43470("Core Remover: " + (ModConfig.INSTANCE.coreRemover ? "ACTIVE" : "OFF")));
        }).method_46434(col1X, y, btnWidth, btnHeight).method_46431());
        y += 24;
        
        // This flag is read by MouseInputAccumulator, where it bypasses the sleep filter and
        // sensitivity scaling, and by ComboHudOverlay, where it hides the counter.
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Remover: " + (ModConfig.INSTANCE.remover ? "ENABLED" : "OFF")), button -> {
            ModConfig.INSTANCE.remover = !ModConfig.INSTANCE.remover;
            button.method_25355(class_2561.method_43470("Remover: " + (ModConfig.INSTANCE.remover ? "ENABLED" : "OFF")));
        }).method_46434(col1X, y, btnWidth, btnHeight).method_46431());

        // --- COLUMN 2: AIM & CONTROLS ---
        int rightY = 40;
        
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Aim Helper: " + (ModConfig.INSTANCE.aimHelperEnabled ? "ON" : "OFF")), button -> {
            ModConfig.INSTANCE.aimHelperEnabled = !ModConfig.INSTANCE.aimHelperEnabled;
            button.method_25355(class_2561.method_43470("Aim Helper: " + (ModConfig.INSTANCE.aimHelperEnabled ? "ON" : "OFF")));
        }).method_46434(col2X, rightY, btnWidth, btnHeight).method_46431());
        rightY += 24;
        
        this.method_37063(new ConfigSliderWidget(col2X, rightY, btnWidth, btnHeight, "Aim Strength", ModConfig.INSTANCE.aimHelperStrength, 0.05, 0.5, 2, val -> ModConfig.INSTANCE.aimHelperStrength = val));
        rightY += 24;
        
        this.method_37063(new ConfigSliderWidget(col2X, rightY, btnWidth, btnHeight, "Aim Range", ModConfig.INSTANCE.aimHelperRange, 1.0, 4.0, 1, val -> ModConfig.INSTANCE.aimHelperRange = val));
        rightY += 24;
        
        this.method_37063(new ConfigSliderWidget(col2X, rightY, btnWidth, btnHeight, "Near-Aim Angle", ModConfig.INSTANCE.nearAimThreshold, 1.0, 15.0, 1, val -> ModConfig.INSTANCE.nearAimThreshold = val));
        rightY += 24;

        // Clicking only arms capture mode and shows a prompt. The key itself is taken in
        // method_25404.
        keybindButton = class_4185.method_46430(getKeybindText(), button -> {
            listeningForToggleKey = true;
            button.method_25355(class_2561.method_43470("Press any key..."));
        }).method_46434(col2X, rightY, btnWidth, btnHeight).method_46431();
        this.method_37063(keybindButton);
        rightY += 24;

        this.method_37063(class_4185.method_46430(class_2561.method_43470("Combo Counter: " + (ModConfig.INSTANCE.comboCounterEnabled ? "ON" : "OFF")), button -> {
            ModConfig.INSTANCE.comboCounterEnabled = !ModConfig.INSTANCE.comboCounterEnabled;
            button.method_25355(class_2561.method_43470("Combo Counter: " + (ModConfig.INSTANCE.comboCounterEnabled ? "ON" : "OFF")));
        }).method_46434(col2X, rightY, btnWidth, btnHeight).method_46431());

        // --- BOTTOM TOOLBAR ---
        int bottomY = this.field_22790 - 32;
        // The bottom bar sits 32 pixels above the bottom edge. Two 150-wide buttons start at
        // centerX-155 and centerX+5, so they sit 10 pixels apart around the center.
        this.method_37063(class_4185.method_46430(class_2561.method_43470("RESET"), button -> {
            // Widgets took their starting values when they were built, so after resetting, a fresh
            // screen with the same parent is opened to show the default values.
            ModConfig.INSTANCE.resetToDefaults();
            if (this.field_22787 != null) {
                this.field_22787.method_1507(new SmoothConfigScreen(this.parent));
            }
        }).method_46434(centerX - 155, bottomY, 150, 20).method_46431());

        // Saves, then closes. method_25419 also saves before switching back to the parent.
        this.method_37063(class_4185.method_46430(class_2561.method_43470("DONE"), button -> {
            ModConfig.save();
            this.method_25419();
        }).method_46434(centerX + 5, bottomY, 150, 20).method_46431());
    }

    /**
     * Builds the keybind button label from the stored aim toggle key, where -1 means no key.
     */
    private class_2561 getKeybindText() {
        String keyName;
        if (ModConfig.INSTANCE.aimToggleKey == -1) {
            keyName = "NONE";
        } else {
            // Looks up the display name for the stored key code through class_3675, using two zero
            // arguments alongside the code.
            keyName = class_3675.method_15985(new class_11908(ModConfig.INSTANCE.aimToggleKey, 0, 0)).method_27445().getString();
        }
        return class_2561.method_43470("Aim Toggle Key: " + keyName);
    }

    @Override
    public boolean method_25404(class_11908 input) {
        // While capturing, every key press is taken as the new binding and consumed here.
        if (listeningForToggleKey) {
            int keyCode = input.comp_4795();
            // Escape (GLFW code 256) clears the binding to -1 instead of being stored or closing
            // the screen.
            if (keyCode == 256) { // ESC key
                ModConfig.INSTANCE.aimToggleKey = -1;
            } else {
                ModConfig.INSTANCE.aimToggleKey = keyCode;
            }
            listeningForToggleKey = false;
            if (keybindButton != null) {
                keybindButton.method_25355(getKeybindText());
            }
            // Returning true keeps the captured key from reaching the default handling.
            return true;
        }
        // Outside capture mode, keys get the default screen behaviour.
        return super.method_25404(input);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        // Draws the title string given to the constructor at half the width, y 12, in opaque
        // white.
        context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 12, 0xFFFFFFFF);
        
        int centerX = this.field_22789 / 2;
        // Column headers sit at y 28, just above the first widget row at y 40, each at its
        // column's left x.
        context.method_27535(this.field_22793, class_2561.method_43470("§eMOUSE SETTINGS"), centerX - 210, 28, 0xFFFFAA00);
        context.method_27535(this.field_22793, class_2561.method_43470("§eAIM & CONTROLS"), centerX + 10, 28, 0xFFFFAA00);
    }

    /**
     * Saves before returning, so closing this screen by any route keeps the edits made through the
     * live sliders and toggles.
     */
    public void method_25419() {
        ModConfig.save();
        if (this.field_22787 != null) {
            this.field_22787.method_1507(this.parent);
        }
    }

    /**
     * Slider that maps its internal 0..1 position onto the range min..max, shows the value with a
     * set number of decimals, and passes every change to a setter.
     */
    private static class ConfigSliderWidget extends class_357 {
        private final String prefix;
        private final double min;
        private final double max;
        private final int decimals;
        private final Consumer<Double> consumer;

        public ConfigSliderWidget(int x, int y, int width, int height, String prefix, double currentVal, double min, double max, int decimals, Consumer<Double> consumer) {
            // Turns the current value into a 0..1 position. For example, sensitivity 1.0 in
            // 0.1..3.0 gives 0.9 / 2.9 ≈ 0.31.
            super(x, y, width, height, class_2561.method_43473(), (currentVal - min) / (max - min));
            this.prefix = prefix;
            this.min = min;
            this.max = max;
            this.decimals = decimals;
            this.consumer = consumer;
            // Called once here so the label shows the starting value before the slider is first
            // moved.
            this.method_25346();
        }

        @Override
        protected void method_25346() {
            // Maps the position back to the range. For example, position 0.5 in Aim Range 1.0..4.0
            // gives 2.5, shown with 1 decimal as "Aim Range: 2.5".
            double actualVal = min + this.field_22753 * (max - min);
            String formatStr = "%." + decimals + "f";
            // Locale.ROOT keeps a dot as the decimal separator whatever the system locale is.
            String valStr = String.format(Locale.ROOT, formatStr, actualVal);
            this.method_25355(class_2561.method_43470(this.prefix + ": " + valStr));
        }

        @Override
        protected void method_25344() {
            // Uses the same mapping as the label, so the stored value matches what is shown, apart
            // from the rounding that the label applies.
            double actualVal = min + this.field_22753 * (max - min);
            this.consumer.accept(actualVal);
        }
    }
}
