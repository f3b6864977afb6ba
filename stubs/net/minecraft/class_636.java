// Stand-in for the game's ClientPlayerInteractionManager, the class the attack mixin injects into.
package net.minecraft;

public class class_636 {
}
