// Stand-in for Fabric Loader's FabricLoader; config folder: -Dfabric.configDir or "config".
package net.fabricmc.loader.api;

import java.nio.file.Path;

public interface FabricLoader {
    static FabricLoader getInstance() { return () -> Path.of(System.getProperty("fabric.configDir", "config")); }

    Path getConfigDir();
}
