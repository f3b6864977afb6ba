// Stand-in for the game's TextRenderer (not the game).
package net.minecraft;

public class class_327 {
}
