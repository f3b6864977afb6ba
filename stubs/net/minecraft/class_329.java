// Stand-in for the game's InGameHud (not the game): the class InGameHudMixin injects into.
package net.minecraft;

public class class_329 {
}
