/*
 * Defines the mod's eight client settings and copies their current values into the static Settings
 * fields. A static initializer builds the spec and the ClientConfig that holds a handle for each
 * entry. When a config event names this spec, bakeConfig reads each handle and splits the
 * comma-separated strings into lists. The right-click handler substring-matches those lists, so
 * Settings is populated only after bakeConfig has run.
 */
package info.miratra.torchplacemod.handler;

import info.miratra.torchplacemod.util.Settings;

import java.util.Arrays;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

import org.apache.commons.lang3.tuple.Pair;

/**
 * Registered on the mod bus, where config loading events are posted.
 */
@Mod.EventBusSubscriber(modid = "torchplacemod", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ConfigHandler {

    public static final ClientConfig CLIENT;
    public static final ForgeConfigSpec CLIENT_SPEC;

    static {
        // configure passes the builder to the ClientConfig constructor, which defines the entries,
        // then returns that instance paired with the finished spec.
        final Pair<ClientConfig, ForgeConfigSpec> specPair = new ForgeConfigSpec.Builder().configure(ClientConfig::new);
        CLIENT_SPEC = specPair.getRight();
        CLIENT = specPair.getLeft();
    }

    @SubscribeEvent
    public static void onModConfigEvent(final ModConfig.ModConfigEvent configEvent) {
        // Reference comparison against this spec, so config events for any other spec are ignored.
        if (configEvent.getConfig().getSpec() == ConfigHandler.CLIENT_SPEC) {
            bakeConfig();
        }
    }

    /**
     * Values are split on "," without trimming, so "axe, pick" yields the term " pick" with its
     * leading space. "a,,b" yields an empty middle entry, which the handler's length checks skip.
     */
    public static void bakeConfig() {
        Settings.DEBUG = CLIENT.debug.get();
        Settings.TORCH_WHITELIST = Arrays.asList(CLIENT.torchWhitelist.get().split(","));
        Settings.BLOCK_BLACKLIST = Arrays.asList(CLIENT.blockBlacklist.get().split(","));
        Settings.ITEM_BLACKLIST = Arrays.asList(CLIENT.itemBlacklist.get().split(","));
        Settings.ITEM_WHITELIST = Arrays.asList(CLIENT.itemWhitelist.get().split(","));
        Settings.ITEM_METHOD_BLACKLIST = Arrays.asList(CLIENT.itemMethodBlacklist.get().split(","));
        Settings.FARMING_TOOLS = Arrays.asList(CLIENT.farmingTools.get().split(","));
        Settings.FARMING_BLOCKS = Arrays.asList(CLIENT.farmingBlocks.get().split(","));
    }

    /**
     * Each field is a handle whose get() returns the current config value; bakeConfig reads all of
     * them in one pass.
     */
    public static class ClientConfig {

        public final ForgeConfigSpec.BooleanValue debug;
        public final ForgeConfigSpec.ConfigValue<String> torchWhitelist;
        public final ForgeConfigSpec.ConfigValue<String> blockBlacklist;
        public final ForgeConfigSpec.ConfigValue<String> itemBlacklist;
        public final ForgeConfigSpec.ConfigValue<String> itemWhitelist;
        public final ForgeConfigSpec.ConfigValue<String> itemMethodBlacklist;
        public final ForgeConfigSpec.ConfigValue<String> farmingTools;
        public final ForgeConfigSpec.ConfigValue<String> farmingBlocks;

        public ClientConfig(final ForgeConfigSpec.Builder builder) {
            this.debug = builder
                .comment("Turn debug log entries on and off.")
                .translation("torchplacemod.config.debug")
                .define("debug", false);
            // The default "torch" matches any registry name containing it, including redstone and
            // soul torches.
            this.torchWhitelist = builder
                .comment("A list of terms to look for when finding torches in inventory.")
                .translation("torchplacemod.config.torchWhitelist")
                .define("torchWhitelist", "torch");
            this.blockBlacklist = builder
                .comment("A list of terms for blacklisted blocks.")
                .translation("torchplacemod.config.blockBlacklist")
                .define("blockBlacklist", "bag,bed,chest,corn,crop,door,farm,furnace,plant,rubber,table,wheat");
            this.itemBlacklist = builder
                .comment("List of blacklisted terms in item name that will not place a torch when right clicking.")
                .translation("torchplacemod.config.itemBlacklist")
                .define("itemBlacklist", "andesite,air,banner,bars,beacon,bed,bedrock,beetroot,"
                            + "book,bottle,bow,brick,bucket,bundle,bush,button,cable,cactus,cake,"
                            + "carpet,carrot,cart,cauldron,chest,clay,clock,coal,cobblestone,"
                            + "command,concrete,dandelion,diamond,diorite,dirt,disc,dispenser,"
                            + "door,egg,excavator,eye,farm,fence,fern,fire,flesh,flint,flower,"
                            + "frame,furnace,gate,glowstone,granite,glass,gold,grass,gravel,"
                            + "hammer,hay,hoe,hook,horn,horse,ice,iron,kelp,ladder,lantern,"
                            + "lapis,lava,lead,leaves,lever,lilypad,map,mattock,meal,melon,"
                            + "mushroom,mycelium,netherrack,note,observer,obsidian,ore,painting,"
                            + "pane,piston,plank,plate,podzal,potato,portal,prismarine,puffer,"
                            + "pumpkin,purpur,quartz,rail,redstone,rod,saddle,sand,sapling,shears,"
                            + "shulker,scythe,shield,shovel,sign,slab,slime,spyglass,soulsand,"
                            + "snow,spade,spawner,stair,stand,stone,sugar,table,tag,terracotta,"
                            + "tnt,torch,trident,vine,wall,wand,wart,water,wire,wood,wool");
            // The defaults overlap the item blacklist on "hoe", "shovel" and "spade", so those
            // items pass the item stage and the farming rule decides for hoes.
            this.itemWhitelist = builder
                .comment("List of whitelisted terms in item name that will place a torch when right clicking. Whitelist overrides blacklist.")
                .translation("torchplacemod.config.itemWhitelist")
                .define("itemWhitelist", "axe,compass,hoe,pick,shovel,spade,sword");
            // Entries are matched case-insensitively against method names declared by the held
            // item's class.
            this.itemMethodBlacklist = builder
                .comment("List of blacklisted methods for items that should not be allowed to place torches, typically items that can be placed in the world, or open a gui")
                .translation("torchplacemod.config.itemMethodBlacklist")
                .define("itemMethodBlacklist", "getPlant,isIC2,openGui,placeBlockAt");
            this.farmingTools = builder
                .comment("List of terms for farming tools that will never place a block.")
                .translation("torchplacemod.config.farmingTools")
                .define("farmingTools", "hoe");
            // Matched against the block's lowercased toString form, so "grass" also hits
            // grass_block and tall_grass.
            this.farmingBlocks = builder
                .comment("List of terms for blocks that will accept crops, essentially blacklisted from being right clicked.")
                .translation("torchplacemod.config.farmingBlocks")
                .define("farmingBlocks", "dirt,grass");
        }
    }
}
