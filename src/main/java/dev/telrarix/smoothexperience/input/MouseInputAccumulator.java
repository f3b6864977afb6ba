/*
 * Gathers mouse movement between reads under one lock. onCursorMove turns absolute cursor
 * positions into deltas and adds them up. consumeDeltas returns the sum, zeroes it, and scales it
 * by the sensitivity settings unless remover mode is on. resetCursor moves the stored position and
 * drops pending motion, while clear only drops pending motion. Outside remover mode, a nonzero
 * sleep setting discards near-zero moves that arrive within that many milliseconds of the last
 * kept move.
 */
package dev.telrarix.smoothexperience.input;

import dev.telrarix.smoothexperience.config.ModConfig;

public class MouseInputAccumulator {
    /**
     * Guards all the accumulator and cursor fields, since cursor callbacks and delta reads can run
     * at different times.
     */
    private static final Object LOCK = new Object();

    private static double accumulatedDx = 0;
    private static double accumulatedDy = 0;

    private static double lastCursorX = 0;
    private static double lastCursorY = 0;
    private static boolean cursorInitialized = false;

    /**
     * Time of the last move that passed the sleep filter. It starts at 0, so the first check sees
     * a very large elapsed time.
     */
    private static long lastInputTimeNanos = 0;

    public static void onCursorMove(double xpos, double ypos) {
        synchronized (LOCK) {
            // The first position only sets a baseline. Using it would make a delta measured from
            // 0,0.
            if (!cursorInitialized) {
                lastCursorX = xpos;
                lastCursorY = ypos;
                cursorInitialized = true;
                return;
            }

            double dx = xpos - lastCursorX;
            double dy = ypos - lastCursorY;
            lastCursorX = xpos;
            lastCursorY = ypos;

            // Remover mode passes raw deltas through without any filtering
            if (ModConfig.INSTANCE.remover) {
                accumulatedDx += dx;
                accumulatedDy += dy;
                return;
            }

            // Drop tiny movements that arrive within the sleep window
            if (ModConfig.INSTANCE.sleep > 0) {
                long now = System.nanoTime();
                long elapsedNanos = now - lastInputTimeNanos;
                // For example, sleep 5 gives 5,000,000 ns.
                long thresholdNanos = ModConfig.INSTANCE.sleep * 1_000_000L;

                // A squared length under 0.0001 means a move shorter than 0.01. Larger moves
                // always pass.
                if (elapsedNanos < thresholdNanos && (dx * dx + dy * dy) < 0.0001) {
                    return;
                }
                // Updated only for kept moves, so dropped moves do not extend the window.
                lastInputTimeNanos = now;
            }

            accumulatedDx += dx;
            accumulatedDy += dy;
        }
    }

    /**
     * Sets a new baseline and discards pending deltas, so moving the cursor to a new spot is not
     * counted as motion.
     */
    public static void resetCursor(double xpos, double ypos) {
        synchronized (LOCK) {
            lastCursorX = xpos;
            lastCursorY = ypos;
            cursorInitialized = true;
            accumulatedDx = 0;
            accumulatedDy = 0;
        }
    }

    public static void clear() {
        synchronized (LOCK) {
            accumulatedDx = 0;
            accumulatedDy = 0;
        }
    }

    /**
     * Snapshots and zeroes the sums inside the lock. The scaling happens after the lock is
     * released.
     */
    public static double[] consumeDeltas() {
        double dx, dy;
        synchronized (LOCK) {
            dx = accumulatedDx;
            dy = accumulatedDy;
            accumulatedDx = 0;
            accumulatedDy = 0;
        }

        if (ModConfig.INSTANCE.remover) {
            return new double[]{dx, dy};
        }

        // For example, dx 10 with sensitivity 1.5 and X multiplier 2.0 gives 30.
        double finalDx = dx * ModConfig.INSTANCE.sensitivityMultiplier * ModConfig.INSTANCE.sensitivityMultiplierX;
        double finalDy = dy * ModConfig.INSTANCE.sensitivityMultiplier * ModConfig.INSTANCE.sensitivityMultiplierY;

        return new double[]{finalDx, finalDy};
    }
}
