/*
 * Runs at the head of class_636's method_2918, before that method's own body, and counts a combo
 * hit for each living target without cancelling anything.
 */
package dev.telrarix.smoothexperience.mixin;

import dev.telrarix.smoothexperience.combat.ComboTracker;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_636;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_636.class)
public class ClientPlayerInteractionManagerMixin {

    // Counts each attack on a living entity toward the combo
    @Inject(method = "method_2918", at = @At("HEAD"))
    private void onAttackEntity(class_1657 player, class_1297 target, CallbackInfo ci) {
        // Targets that are not class_1309, such as a bare class_1297, add nothing.
        if (target instanceof class_1309) {
            ComboTracker.onHit();
        }
    }
}
