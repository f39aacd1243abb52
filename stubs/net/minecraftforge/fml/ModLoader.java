// Stand-in of the Forge mod loader, for this mod's stand-in host; not Forge's code.
package net.minecraftforge.fml;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;

public class ModLoader {
    /** The MOD bus: the loader's own events. */
    public static final EventBus MOD_BUS = new EventBus();

    /** Constructs the @Mod class, registers the subscribers, loads the configs and registers the key mappings. */
    public static void load(Minecraft game, Path configDir) throws ReflectiveOperationException, IOException, URISyntaxException {
        List<Class<?>> classes = compiledClasses();
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null) {
                ModLoadingContext.get().modId = mod.value();
                type.getConstructor().newInstance();
            }
        }
        for (Class<?> type : classes) {
            // Only the bus is read, and the sides and mod id are ignored, whereas Forge registers
            // a subscriber only for its own mod and the current side.
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? MOD_BUS : MinecraftForge.EVENT_BUS).register(type);
            }
        }
        readConfigs(configDir, ModConfigEvent.Loading::new);
        MOD_BUS.post(new RegisterKeyMappingsEvent(game.keyMappings));
    }

    /** Reads each config file again. */
    public static void reload(Path configDir) throws IOException {
        readConfigs(configDir, ModConfigEvent.Reloading::new);
    }

    /** Reads each registered config file, then posts its event on the MOD bus. */
    private static void readConfigs(Path configDir, Function<ModConfig, ModConfigEvent> event) throws IOException {
        for (ModConfig config : ModLoadingContext.get().configs) {
            config.load(configDir);
            MOD_BUS.post(event.apply(config));
        }
    }

    private static List<Class<?>> compiledClasses() throws IOException, URISyntaxException, ClassNotFoundException {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        List<Class<?>> classes = new ArrayList<>();
        for (URL root : Collections.list(loader.getResources(""))) {
            if (!root.getProtocol().equals("file")) {
                continue;
            }
            Path dir = Path.of(root.toURI());
            List<Path> files;
            try (Stream<Path> walk = Files.walk(dir)) {
                files = walk.filter(file -> file.toString().endsWith(".class")).toList();
            }
            for (Path file : files) {
                String name = dir.relativize(file).toString().replace(File.separatorChar, '.');
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, loader));
            }
        }
        return classes;
    }
}
