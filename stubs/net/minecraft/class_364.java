// Stand-in for the game's Element.
package net.minecraft;

public interface class_364 {
}
