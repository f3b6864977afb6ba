// Stand-in for the game's LivingEntity.
package net.minecraft;

public class class_1309 extends class_1297 {
    public int field_6235;

    public class_1309(double x, double y, double z, double eyeHeight) { super(x, y, z, eyeHeight); }
}
