// Stand-in for the game's SliderWidget.
package net.minecraft;

public abstract class class_357 extends class_339 {
    protected double field_22753;

    public class_357(int x, int y, int width, int height, class_2561 text, double value) {
        super(text);
        field_22753 = value;
    }

    protected abstract void method_25346();
    protected abstract void method_25344();

    // The player drags the slider
    public void slideTo(double value) {
        field_22753 = value;
        method_25344();
        method_25346();
    }
}
