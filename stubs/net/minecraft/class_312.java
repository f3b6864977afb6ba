// Stand-in for the game's Mouse, the class MouseMixin injects into.
package net.minecraft;

public class class_312 {
}
