// Stand-in for the game's Element (not the game): what a screen holds as children.
package net.minecraft;

public interface class_364 {
}
