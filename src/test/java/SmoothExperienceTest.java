/*
 * JUnit tests that run the mod through GameExample's helpers: the config folder points at a
 * temporary directory holding {"sleep": 7} before the entrypoint starts once, and before each test
 * the config, screen, player rotation and cursor lock are reset, though combo state is not.
 */
import static org.junit.jupiter.api.Assertions.*;

import dev.telrarix.smoothexperience.config.ModConfig;
import dev.telrarix.smoothexperience.gui.SmoothConfigScreen;
import dev.telrarix.smoothexperience.input.KeyBindings;

import java.nio.file.*;
import java.util.List;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.*;

import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class SmoothExperienceTest extends GameExample {
    @TempDir static Path configDir;
    static int sleepAtStart;
    ModConfig config;

    @BeforeAll
    static void startGame() throws Exception {
        // Must come before start, because the loader reads this property each time the config path
        // is built.
        System.setProperty("fabric.configDir", configDir.toString());
        Files.writeString(configDir.resolve("smoothexperience.json"), "{\"sleep\": 7}");
        start();
        // Captured now, since resetToDefaults before each test wipes the loaded 7.
        sleepAtStart = ModConfig.INSTANCE.sleep;
    }

    @BeforeEach
    void resetGame() throws Exception {
        // Re-read per test because ModConfig.load replaces INSTANCE.
        config = ModConfig.INSTANCE;
        config.resetToDefaults();
        client.method_1507(null);
        player.method_36456(0);
        player.method_36457(0);
        lockCursor();
    }

    @Test
    void entrypointRegistersTheKeysAndLoadsTheConfig() {
        // Order matters: the open-menu key must be registered before the aim toggle, and each only
        // once.
        assertEquals(List.of(KeyBindings.openMenuKey, KeyBindings.toggleAimKey), KeyBindingHelper.REGISTERED);
        assertEquals(7, sleepAtStart);
    }

    @Test
    void cursorMovesTurnThePlayerByTheScaledAmountWhileLocked() throws Exception {
        config.sensitivityMultiplier = 2;
        config.sensitivityMultiplierY = 1.5;
        // Yaw 10 × 2 × 0.15 = 3, pitch 4 × 2 × 1.5 × 0.15 = 1.8.
        frame(10, 4);
        assertEquals(3, player.method_36454(), 1e-4);
        assertEquals(1.8, player.method_36455(), 1e-4);
        config.remover = true; // raw deltas
        frame(10, 0);
        config.remover = false;
        config.sleep = 20; // drops a tiny move right after another
        frame(10, 0);
        frame(0.005, 0);
        cursorLocked = false; // nothing is taken while unlocked
        call(mouse, "onUnlockCursor");
        assertFalse(frame(10, 10).isCancelled());
        lockCursor();
        frame(0, 0);
        // Yaw 3 + 1.5 (raw 10 × 0.15) + 3 = 7.5: the tiny move, the unlocked move and the relock
        // add nothing.
        assertEquals(7.5, player.method_36454(), 1e-4);
    }

    @Test
    void aimHelperPullsTowardANearTargetOnly() throws Exception {
        float zombieYaw = (float) -Math.toDegrees(Math.atan2(0.2, 2.5));
        frame(0, 0);
        config.aimHelperEnabled = true;
        config.aimHelperRange = 2;
        frame(0, 0);
        config.aimHelperRange = 3;
        config.nearAimThreshold = 4;
        // Range 2 left out the zombie at about 2.51; threshold 4 now leaves out its 4.57° offset.
        frame(0, 0);
        assertEquals(0, player.method_36454());
        config.nearAimThreshold = 5;
        frame(0, 0);
        assertEquals(0.15 * zombieYaw, player.method_36454(), 1e-4);
        client.field_1690.method_42438().method_41748(true); // inverted mouse
        player.method_36456(zombieYaw);
        player.method_36457(3);
        frame(0, 0);
        client.field_1690.method_42438().method_41748(false);
        // The pitch delta to the level zombie is -3; inverted, it is added as +3 and flipped back
        // by the update, so pitch becomes 3 - 3 × 0.15 = 2.55.
        assertEquals(2.55, player.method_36455(), 1e-4);
    }

    @Test
    void aimToggleKeysFlipTheHelperOncePerPress() {
        class_304.pressKey(346);
        tick();
        assertTrue(config.aimHelperEnabled);
        config.aimToggleKey = 82;
        client.method_22683().heldKeys.add(82);
        // Held across two ticks, the key toggles once, undoing the Right Alt toggle.
        tick();
        tick();
        client.method_22683().heldKeys.clear();
        assertFalse(config.aimHelperEnabled);
    }

    @Test
    void comboCounterCountsHitsAndResets() throws Exception {
        attack(zombie);
        attack(new class_1297(0, 64, 1, 0)); // not living
        // A single counted hit draws nothing; the non-living target did not count.
        assertEquals(List.of(), renderHud());
        attack(zombie);
        // x 427 is half the 854 window width; alpha is 0xFF because no tick has passed since the
        // hit.
        assertEquals(List.of(new class_332.Drawn("COMBO 2", 427, 258, 0xFFFFAA00)), renderHud());
        config.comboCounterEnabled = false;
        assertEquals(List.of(), renderHud());
        config.comboCounterEnabled = true;
        player.field_6235 = 10; // hurt
        // Hurt time rising from 0 to 10 resets the combo; it stays 10, so the 40 ticks below reset
        // only through the window.
        tick();
        assertEquals(List.of(), renderHud());
        attack(zombie);
        attack(zombie);
        for (int i = 0; i < 40; i++) tick();
        assertEquals(List.of(), renderHud());
    }

    @Test
    void configScreenChangesSavesAndReturnsToItsParent() throws Exception {
        class_437 parent = new SmoothConfigScreen(null);
        client.method_1507(parent);
        class_304.pressKey(79);
        tick();
        var context = new class_332();
        client.field_1755.method_25394(context, 0, 0, 0);
        context.drawn.forEach(text -> assertEquals(0xFF, text.color() >>> 24));
        press("Aim Helper");
        ((class_357) widget("Sensitivity:")).slideTo(1);
        press("Aim Toggle Key");
        client.field_1755.method_25404(new class_11908(82, 0, 0));
        assertEquals("Aim Toggle Key: R", widget("Aim Toggle Key").method_25369().getString());
        press("Aim Toggle Key");
        client.field_1755.method_25404(new class_11908(256, 0, 0));
        assertEquals(-1, config.aimToggleKey);
        press("DONE");
        assertSame(parent, client.field_1755);
        // Reads back what DONE saved; config still points at the old instance.
        ModConfig.load();
        assertTrue(ModConfig.INSTANCE.aimHelperEnabled);
        assertEquals(3.0, ModConfig.INSTANCE.sensitivityMultiplier, 1e-9);
    }

    @Test
    void resetAndAMissingConfigFileGiveTheDefaults() throws Exception {
        config.remover = true;
        client.method_1507(new SmoothConfigScreen(null));
        press("RESET");
        assertFalse(config.remover);
        config.remover = true;
        // The file exists from the startup write or a DONE save; Files.delete throws if it is
        // missing.
        Files.delete(configDir.resolve("smoothexperience.json"));
        ModConfig.load();
        assertFalse(ModConfig.INSTANCE.remover);
    }
}
