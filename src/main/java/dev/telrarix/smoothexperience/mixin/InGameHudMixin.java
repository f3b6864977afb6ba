package dev.telrarix.smoothexperience.mixin;

import dev.telrarix.smoothexperience.gui.ComboHudOverlay;

import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_329.class)
public class InGameHudMixin {

    // Draws the combo overlay after the rest of the HUD has rendered
    @Inject(method = "method_1753", at = @At("TAIL"))
    private void renderComboOverlay(class_332 context, class_9779 tickCounter, CallbackInfo ci) {
        ComboHudOverlay.render(context);
    }
}
