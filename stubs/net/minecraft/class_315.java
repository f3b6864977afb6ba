// Stand-in for the game's GameOptions.
package net.minecraft;

public class class_315 {
    private final class_7172<Double> mouseSensitivity = new class_7172<>(0.5);
    private final class_7172<Boolean> invertYMouse = new class_7172<>(false);

    public class_7172<Double> method_42495() { return mouseSensitivity; }
    public class_7172<Boolean> method_42438() { return invertYMouse; }
}
