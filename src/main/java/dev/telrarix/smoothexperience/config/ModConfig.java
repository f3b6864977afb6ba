/*
 * Keeps the settings in one shared INSTANCE, which load replaces and save writes as pretty-printed
 * JSON to smoothexperience.json in the loader's config folder.
 */
package dev.telrarix.smoothexperience.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public class ModConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /**
     * Not final: load swaps in a new object, so a reference taken earlier keeps the old settings.
     */
    public static ModConfig INSTANCE = new ModConfig();

    public double sensitivityMultiplier;
    public double sensitivityMultiplierX;
    public double sensitivityMultiplierY;
    public int sleep;
    public boolean remover;
    public boolean coreRemover;
    public boolean aimHelperEnabled;
    public double aimHelperStrength;
    public double aimHelperRange;
    public double nearAimThreshold;
    public int aimToggleKey;
    public boolean comboCounterEnabled;

    /**
     * Gson builds loaded objects through this no-argument constructor, so settings missing from
     * the file keep their defaults: {"sleep": 7} gives sleep 7 and defaults for the rest.
     */
    public ModConfig() {
        resetToDefaults();
    }

    public void resetToDefaults() {
        sensitivityMultiplier = 1.0;
        sensitivityMultiplierX = 1.0;
        sensitivityMultiplierY = 1.0;
        sleep = 0;
        remover = false;
        coreRemover = false;
        aimHelperEnabled = false;
        aimHelperStrength = 0.15;
        aimHelperRange = 3.0;
        nearAimThreshold = 5.0;
        aimToggleKey = -1;
        comboCounterEnabled = true;
    }

    private static Path file() {
        return FabricLoader.getInstance().getConfigDir().resolve("smoothexperience.json");
    }

    public static void load() {
        // Reset first, so a missing file, an empty file (Gson returns null) or a read error all
        // leave the defaults.
        INSTANCE = new ModConfig();
        if (!Files.exists(file())) {
            return;
        }
        try (Reader reader = Files.newBufferedReader(file())) {
            ModConfig loaded = GSON.fromJson(reader, ModConfig.class);
            if (loaded != null) {
                INSTANCE = loaded;
            }
        } catch (IOException e) {
            System.err.println("[smoothexperience] " + e);
        }
    }

    public static void save() {
        try {
            // Creates the folder first so a first save into a fresh config folder does not fail.
            Files.createDirectories(file().getParent());
            Files.writeString(file(), GSON.toJson(INSTANCE));
        } catch (IOException e) {
            System.err.println("[smoothexperience] " + e);
        }
    }
}
