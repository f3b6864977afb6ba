// Stand-in for Fabric Loader's FabricLoader (not the loader): the config folder, "config" unless -Dfabric.configDir says otherwise.
package net.fabricmc.loader.api;

import java.nio.file.Path;

public interface FabricLoader {
    static FabricLoader getInstance() {
        return () -> Path.of(System.getProperty("fabric.configDir", "config"));
    }

    Path getConfigDir();
}
