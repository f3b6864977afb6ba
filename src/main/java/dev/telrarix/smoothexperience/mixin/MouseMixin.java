package dev.telrarix.smoothexperience.mixin;

import dev.telrarix.smoothexperience.aim.AimHelper;
import dev.telrarix.smoothexperience.input.MouseInputAccumulator;

import net.minecraft.class_310;
import net.minecraft.class_312;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_312.class)
public abstract class MouseMixin {

    @Shadow @Final private class_310 field_1779;
    @Shadow private double field_1789;
    @Shadow private double field_1787;
    @Shadow private double field_1795;
    @Shadow private double field_1794;

    @Shadow public abstract boolean method_1613();

    /**
     * HEAD callback for cursor position (rawX, rawY captured silently).
     * Does NOT cancel — original logic still runs.
     */
    @Inject(
        method = "method_1600",
        at = @At("HEAD")
    )
    private void onCursorPosHook(long window, double xpos, double ypos, CallbackInfo ci) {
        if (window == field_1779.method_22683().method_4490() && this.method_1613()) {
            MouseInputAccumulator.onCursorMove(xpos, ypos);
        }
    }

    /**
     * Resets the accumulator to the current cursor position once the cursor is locked.
     */
    @Inject(method = "method_1612", at = @At("TAIL"))
    private void onLockCursor(CallbackInfo ci) {
        MouseInputAccumulator.resetCursor(field_1795, field_1794);
    }

    @Inject(method = "method_1610", at = @At("TAIL"))
    private void onUnlockCursor(CallbackInfo ci) {
        // Clear stale deltas
        MouseInputAccumulator.clear();
    }

    /**
     * Replace method_1606() for in-game cursor-locked mode.
     *
     * We cancel the entire original body because we consume the deltas ourselves
     * via MouseInputAccumulator and feed them directly to camera rotation.
     */
    @Inject(
        method = "method_1606",
        at = @At("HEAD"),
        cancellable = true
    )
    private void onUpdateMouse(CallbackInfo ci) {
        if (!this.method_1613() || field_1779.field_1724 == null) {
            return; // Not in game / cursor not locked — let vanilla run
        }

        // Consume accumulated deltas from our silent HEAD hook
        double[] deltas = MouseInputAccumulator.consumeDeltas();
        double rawDx = deltas[0];
        double rawDy = deltas[1];

        // Zero out vanilla's pending deltas so they don't double-apply
        field_1789 = 0.0;
        field_1787 = 0.0;

        // --- Sensitivity scaling ---
        double sensitivity = field_1779.field_1690.method_42495().method_41753() * 0.6 + 0.2;
        double sensitivityCubed = sensitivity * sensitivity * sensitivity * 8.0;

        double lookDx = rawDx * sensitivityCubed;
        double lookDy = rawDy * sensitivityCubed;

        // --- Feed through AimHelper before applying to camera ---
        double[] assistedLook = AimHelper.applyAssistance(field_1779, lookDx, lookDy);
        double finalDx = assistedLook[0];
        double finalDy = assistedLook[1];

        // --- Apply to player camera ---
        int invertY = field_1779.field_1690.method_42438().method_41753() ? -1 : 1;
        if (field_1779.field_1724 != null) {
            field_1779.field_1724.method_5872(finalDx, finalDy * invertY);
        }

        ci.cancel(); // Prevent vanilla's body from running
    }
}
