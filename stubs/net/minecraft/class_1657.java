// Stand-in for the game's PlayerEntity.
package net.minecraft;

public abstract class class_1657 extends class_1309 {
    protected class_1657(double x, double y, double z) { super(x, y, z, 1.62); }
}
