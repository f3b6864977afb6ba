// Stand-in for the game's Entity.
package net.minecraft;

public class class_1297 {
    private final double x, y, z, eyeHeight;
    private float yaw, pitch;
    public boolean removed;

    public class_1297(double x, double y, double z, double eyeHeight) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.eyeHeight = eyeHeight;
    }

    public void method_5872(double cursorDeltaX, double cursorDeltaY) {
        yaw += (float) cursorDeltaX * 0.15F;
        pitch = Math.max(-90.0F, Math.min(90.0F, pitch + (float) cursorDeltaY * 0.15F));
    }

    public float method_36454() { return yaw; }
    public float method_36455() { return pitch; }
    public void method_36456(float yaw) { this.yaw = yaw; }
    public void method_36457(float pitch) { this.pitch = pitch; }
    public class_243 method_33571() { return new class_243(x, y + eyeHeight, z); }
    public float method_5739(class_1297 other) { return (float) Math.sqrt((x - other.x) * (x - other.x) + (y - other.y) * (y - other.y) + (z - other.z) * (z - other.z)); }
    /**
     * Only the removed flag counts; the game's living entities also need health above zero.
     */
    public boolean method_5805() { return !removed; }
}
