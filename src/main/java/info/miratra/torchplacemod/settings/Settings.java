/*
 * Global configuration kept in public static fields that any code can read or change; the lists
 * start empty, and MOD_ID names the logger and marker that Log writes to.
 */
package info.miratra.torchplacemod.settings;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.block.Block;

public class Settings {
    public final static String MOD_ID = "torchplacemod";

    /**
     * Log.debug prints only while this is true.
     */
    public static Boolean DEBUG = false;

    /**
     * Flipped by the toggle key; the mod starts on.
     */
    public static boolean MOD_ON_TOGGLE = true;

    public static List<Block> TORCH_WHITELIST = new ArrayList<>();

    public static List<String> CLICKED_BLOCK_BLACKLIST = new ArrayList<>();
    public static List<String> CLICKED_BLOCK_WHITELIST = new ArrayList<>();
    public static List<String> ITEM_WHITELIST = new ArrayList<>();
    public static List<String> FARMING_TOOLS = new ArrayList<>();
    public static List<String> FARMING_BLOCKS = new ArrayList<>();
}
