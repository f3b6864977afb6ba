/*
 * Adds an aim pull to a mouse delta: among living entities other than the player within
 * aimHelperRange, it keeps the nearest one whose angle from the crosshair is within
 * nearAimThreshold degrees, and adds aimHelperStrength times that angle, converted to delta units.
 */
package dev.telrarix.smoothexperience.aim;

import dev.telrarix.smoothexperience.config.ModConfig;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_746;

public class AimHelper {
    // changeLookDirection turns one delta unit into this many degrees
    private static final double DEGREES_PER_UNIT = 0.15;

    // Adds a pull toward the nearest living entity in range and near the crosshair
    public static double[] applyAssistance(class_310 client, double dx, double dy) {
        ModConfig config = ModConfig.INSTANCE;
        class_746 player = client.field_1724;
        if (!config.aimHelperEnabled || player == null || client.field_1687 == null) {
            return new double[]{dx, dy};
        }

        class_243 eyes = player.method_33571();
        // Starts at the range and shrinks to each accepted entity's distance, so only an equally
        // near or nearer entity can replace the target; distance is between entity positions, not
        // eyes.
        double nearest = config.aimHelperRange;
        double yawOffset = 0;
        double pitchOffset = 0;
        for (class_1297 entity : client.field_1687.method_18112()) {
            double distance = player.method_5739(entity);
            if (entity == player || !(entity instanceof class_1309) || !entity.method_5805() || distance > nearest) continue;

            class_243 target = entity.method_33571();
            double x = target.field_1352 - eyes.field_1352;
            double z = target.field_1350 - eyes.field_1350;
            double targetYaw = Math.toDegrees(Math.atan2(-x, z));
            double targetPitch = Math.toDegrees(Math.atan2(eyes.field_1351 - target.field_1351, Math.sqrt(x * x + z * z)));
            // Wraps the difference into [-180, 180): a target at 170 with yaw -170 gives 340, then
            // (340 + 540) % 360 - 180 = -20.
            double yawDelta = ((targetYaw - player.method_36454()) % 360.0 + 540.0) % 360.0 - 180.0;
            double pitchDelta = targetPitch - player.method_36455();
            if (Math.hypot(yawDelta, pitchDelta) > config.nearAimThreshold) continue;

            nearest = distance;
            yawOffset = yawDelta;
            pitchOffset = pitchDelta;
        }

        // The mouse update flips dy when the mouse is inverted; flip the pull to match
        int invertY = client.field_1690.method_42438().method_41753() ? -1 : 1;
        // With the default strength 0.15 the pull is 1, so a -4.57° offset adds -4.57 units and
        // the look update turns 0.15 of it, about -0.69°.
        double pull = config.aimHelperStrength / DEGREES_PER_UNIT;
        return new double[]{dx + yawOffset * pull, dy + pitchOffset * pull * invertY};
    }
}
