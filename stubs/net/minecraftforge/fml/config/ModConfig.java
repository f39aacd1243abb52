// Stand-in of Forge's mod config, for this mod's stand-in host; not Forge's code.
package net.minecraftforge.fml.config;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;

import net.minecraftforge.common.ForgeConfigSpec;

public class ModConfig {
    public enum Type {
        /**
         * Only CLIENT here; Forge also has COMMON and SERVER.
         */
        CLIENT
    }

    private final ForgeConfigSpec spec;
    private final String fileName;

    public ModConfig(Type type, ForgeConfigSpec spec, String modId) {
        this.spec = spec;
        this.fileName = modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml";
    }

    public ForgeConfigSpec getSpec() {
        return spec;
    }

    /** Reads the file into the spec, writing missing entries with their defaults and comments. */
    public void load(Path configDir) throws IOException {
        Files.createDirectories(configDir);
        try (CommentedFileConfig file = CommentedFileConfig.builder(configDir.resolve(fileName), TomlFormat.instance())
                .preserveInsertionOrder().sync().build()) {
            file.load();
            if (spec.fillMissing(file)) {
                file.save();
            }
        }
    }
}
