// Stand-in for the game's InGameHud, the class InGameHudMixin injects into.
package net.minecraft;

public class class_329 {
}
