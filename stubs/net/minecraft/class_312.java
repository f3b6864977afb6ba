// Stand-in for the game's Mouse (not the game): the class MouseMixin injects into.
package net.minecraft;

public class class_312 {
}
