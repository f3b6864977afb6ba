// Stand-in for the game's RenderTickCounter (not the game).
package net.minecraft;

public interface class_9779 {
}
