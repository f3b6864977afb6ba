// Stand-in for the game's ClientPlayerInteractionManager (not the game): the class the attack mixin injects into.
package net.minecraft;

public class class_636 {
}
