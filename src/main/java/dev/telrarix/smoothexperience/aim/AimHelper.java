package dev.telrarix.smoothexperience.aim;

import dev.telrarix.smoothexperience.config.ModConfig;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_746;

public class AimHelper {
    // changeLookDirection turns one unit of look delta into this many degrees
    private static final double DEGREES_PER_UNIT = 0.15;

    /**
     * Adds to the look deltas a pull toward the nearest living entity within range
     * whose direction lies within the near-aim angle of the crosshair.
     */
    public static double[] applyAssistance(class_310 client, double dx, double dy) {
        ModConfig config = ModConfig.INSTANCE;
        class_746 player = client.field_1724;
        if (!config.aimHelperEnabled || player == null || client.field_1687 == null) {
            return new double[]{dx, dy};
        }

        double yaw = player.method_36454();
        double pitch = player.method_36455();
        class_243 eyes = player.method_33571();
        double nearest = config.aimHelperRange;
        double yawOffset = 0;
        double pitchOffset = 0;

        for (class_1297 entity : client.field_1687.method_18112()) {
            if (entity == player || !(entity instanceof class_1309) || !entity.method_5805()) continue;
            double distance = player.method_5739(entity);
            if (distance > nearest) continue;

            class_243 aimPoint = entity.method_33571();
            double x = aimPoint.field_1352 - eyes.field_1352;
            double y = aimPoint.field_1351 - eyes.field_1351;
            double z = aimPoint.field_1350 - eyes.field_1350;
            double targetYaw = Math.toDegrees(Math.atan2(-x, z));
            double targetPitch = -Math.toDegrees(Math.atan2(y, Math.sqrt(x * x + z * z)));

            // Angle between the crosshair and the entity's direction
            double cosAngle = Math.cos(Math.toRadians(pitch)) * Math.cos(Math.toRadians(targetPitch)) * Math.cos(Math.toRadians(targetYaw - yaw))
                    + Math.sin(Math.toRadians(pitch)) * Math.sin(Math.toRadians(targetPitch));
            if (Math.toDegrees(Math.acos(Math.min(1.0, cosAngle))) > config.nearAimThreshold) continue;

            nearest = distance;
            yawOffset = ((targetYaw - yaw) % 360.0 + 540.0) % 360.0 - 180.0;
            pitchOffset = targetPitch - pitch;
        }

        // The mouse update flips dy when the game inverts the mouse, so flip the pull to match
        int invertY = client.field_1690.method_42438().method_41753() ? -1 : 1;
        return new double[]{
                dx + yawOffset * config.aimHelperStrength / DEGREES_PER_UNIT,
                dy + pitchOffset * config.aimHelperStrength / DEGREES_PER_UNIT * invertY
        };
    }
}
