/*
 * Reads the mod's settings from a Forge configuration file once and copies them into the static
 * flags and lists of Settings, which the right-click handler reads on every click. init builds the
 * file path under the given directory. While no Configuration exists yet, it creates one and calls
 * loadConfiguration. Each comma-separated string option is kept raw in a public field here and
 * split into a list in Settings. The file is written back only when Forge reports a change.
 */
package info.miratra.torchplacemod.handlers;

import info.miratra.torchplacemod.utils.Settings;

import java.io.File;
import java.util.Arrays;

import net.minecraftforge.common.config.Configuration;

public class ModConfigurationHandler {

    /**
     * Set by init and never cleared in this class, so it also serves as the guard that keeps the
     * file from being loaded twice.
     */
    public static Configuration configuration;

    /**
     * Expects path to be the directory that holds the mod's folder. A second call, even with
     * another path, does nothing because configuration is already set.
     */
    public static void init(String path) {

        // For a path of config, the file is config/TorchPlaceMod/torchplacemod.cfg.
        File configFile = new File(path + "/TorchPlaceMod/torchplacemod.cfg");

        if (configuration == null) {

            configuration = new Configuration(configFile);
            loadConfiguration();

        }

    }

    private static void loadConfiguration() {

        // Debug
        Settings.DEBUG = configuration.getBoolean("debug", "general", false,
                "True to log debug messages, false to disable");

        // Remove offset block
        Settings.DESTROY_OFFSET = configuration.getBoolean("destroyOffset", "general", true,
                "True to destroy any offset block, ie ladder or other torch, when placing a new torch, false to disallow placement and leave offset intact");

        // Blacklisted blocks
        blockBlacklist = configuration.getString("blockBlacklist", "general",
                "bag,bed,chest,corn,crop,door,farm,furnace,plant,rubber,table,te,wheat",
                "List of terms for blacklisted blocks");
        // split(",") keeps surrounding spaces, so " chest" only matches names containing that
        // leading space. Empty entries from doubled commas stay in the list, and the event handler
        // skips them with its length check. Arrays.asList returns a fixed-size list backed by the
        // split array.
        Settings.BLOCK_BLACKLIST = Arrays.asList(blockBlacklist.split(","));

        // Blacklisted items
        itemBlacklist = configuration.getString("itemBlacklist", "general",
                "andesite,air,banner,bars,beacon,bed,bedrock,beetroot,book,bottle,bow,brick,bucket,bundle,bush,button,"
                + "cable,cactus,cake,carpet,carrot,cart,cauldron,chest,clay,clock,coal,cobblestone,command,concrete,"
                + "dandelion,diamond,diorite,dirt,disc,dispenser,door,egg,excavator,eye,farm,fence,fern,fire,flesh,"
                + "flint,flower,frame,furnace,gate,glowstone,granite,glass,gold,grass,gravel,hammer,hay,hoe,hook,horn,"
                + "horse,ice,iron,kelp,ladder,lantern,lapis,lava,lead,leaves,lever,lilypad,map,mattock,meal,melon,"
                + "mushroom,mycelium,netherrack,note,observer,obsidian,ore,painting,pane,piston,plank,plate,podzal,"
                + "potato,portal,prismarine,puffer,pumpkin,purpur,quartz,rail,redstone,rod,saddle,sand,sapling,shears,"
                + "shulker,scythe,shield,shovel,sign,slab,slime,spyglass,soulsand,snow,spade,spawner,stair,stand,stone,"
                + "sugar,table,tag,terracotta,tnt,torch,trident,vine,wall,wand,wart,water,wire,wood,wool",
                "List of blacklisted terms in item name that will not place a torch when right clicking.");
        // hoe, shovel and spade appear in both this default list and the whitelist below. Because
        // the whitelist wins, those tools still place torches.
        Settings.ITEM_BLACKLIST = Arrays.asList(itemBlacklist.split(","));

        // Whitelisted items
        itemWhitelist = configuration.getString("itemWhitelist", "general",
                "axe,compass,hoe,pick,shovel,spade,sword",
                "List of whitelisted terms in item name that will place a torch when right clicking. Whitelist overrides blacklist.");
        Settings.ITEM_WHITELIST = Arrays.asList(itemWhitelist.split(","));

        // Blacklisted item methods
        itemMethodBlacklist = configuration.getString("itemMethodTerms", "general",
                "getPlant,isIC2,openGui,placeBlockAt",
                "List of blacklisted methods for items that should not be allowed to place torches, typically items that can be placed in the world, or open a gui");
        // The key in the file is itemMethodTerms, not the field name, so that is the entry users
        // edit.
        Settings.ITEM_METHOD_BLACKLIST = Arrays.asList(itemMethodBlacklist.split(","));

        // Farming tools
        farmingTools = configuration.getString("farmingTools", "general",
                "hoe",
                "List of terms for farming tools, essentially blacklisted from right clicking on the blocks in the list below");
        // This list and FARMING_BLOCKS only act together: the handler refuses placement when both
        // a tool term and a block term match.
        Settings.FARMING_TOOLS = Arrays.asList(farmingTools.split(","));
        
        // Farming blocks
        farmingBlocks = configuration.getString("farmingBlocks", "general",
                "dirt,grass",
                "List of terms for blocks that will accept crops, essentially blacklisted from being right clicked");
        Settings.FARMING_BLOCKS = Arrays.asList(farmingBlocks.split(","));

        // Torch item whitelist
        torchWhitelist = configuration.getString("torchTerms", "general",
                "torch",
                "List of terms to look for when finding torches in inventory");
        // The key in the file is torchTerms, not the field name.
        Settings.TORCH_WHITELIST = Arrays.asList(torchWhitelist.split(","));


        // Save if changed
        if (configuration.hasChanged()) {
            // Writing only on change leaves an unchanged file alone on every load.
            configuration.save();
        }

    }

    /**
     * Raw comma-separated values as read from the file. The handler uses only the parsed lists in
     * Settings.
     */
    public static String blockBlacklist;
    public static String itemBlacklist;
    public static String itemWhitelist;
    public static String itemMethodBlacklist;
    public static String farmingTools;
    public static String farmingBlocks;
    public static String torchWhitelist;
}
