// Stand-in for the game's InGameHud.
package net.minecraft;

public class class_329 {
}
