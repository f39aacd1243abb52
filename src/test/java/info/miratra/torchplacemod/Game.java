package info.miratra.torchplacemod;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.main.Main;

/**
 * Loads the mod once per test JVM through the stand-in game's start, and records what the game prints.
 */
final class Game {
    /**
     * Relative to the working directory; the tests read and rewrite this file between commands.
     */
    static final Path CONFIG = Path.of("config", "torchplacemod-client.toml");
    private static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();
    /** What the game printed while it loaded the mod. */
    static final String LOAD;

    static {
        try {
            // Deleted first so loading writes every default, which the config tests read back.
            Files.deleteIfExists(CONFIG);
            System.setOut(new PrintStream(OUT, true, StandardCharsets.UTF_8));
            Main.load();
            LOAD = OUT.toString(StandardCharsets.UTF_8);
        } catch (Exception e) {
            // A failure here makes every later use of Game throw NoClassDefFoundError.
            throw new ExceptionInInitializerError(e);
        }
    }

    /** Runs the start's commands and returns what the game printed. */
    static String run(String... commands) throws Exception {
        // Emptied so the result holds only these commands' output.
        OUT.reset();
        for (String command : commands) {
            Main.command(command);
        }
        return OUT.toString(StandardCharsets.UTF_8);
    }

    /** Empties the inventory and the cells beside block 0 64 0, and holds hotbar slot 0. */
    static void clearInventoryAndCells() throws Exception {
        for (int slot = 0; slot < 36; slot++) {
            run("give " + slot + " minecraft:air 0");
        }
        run("select 0", "block 0 65 0 minecraft:air", "block 0 64 -1 minecraft:air", "block 0 64 1 minecraft:air",
            "block 1 64 0 minecraft:air", "block -1 64 0 minecraft:air");
    }

    /** Sets one entry of the config file, then reloads it. */
    static void setConfig(String key, String value) throws Exception {
        // key enters a regex and value a replacement, where $ and \ are special; an absent key
        // changes nothing.
        Files.writeString(CONFIG, Files.readString(CONFIG).replaceFirst("(?m)^" + key + " = .*$", key + " = " + value));
        run("reload");
    }

    /** The number of blocks the game set. */
    static long blocksSet(String output) {
        // Counts every set line, so replacing grass counts twice.
        return output.lines().filter(line -> line.startsWith("set ")).count();
    }
}
