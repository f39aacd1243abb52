/*
 * Declares the mod's settings with NeoForge's ModConfigSpec and copies the current values into
 * public static fields for cheap reads. The static initializer builds the spec through the private
 * constructor, which defines three boolean switches and three lists of tag strings, each list
 * checked entry by entry. When the config system loads or reloads a config, the two handlers check
 * that it belongs to this spec and then call bake, which reads every value into the statics.
 * Before the first load event, the static booleans are false and the lists are null.
 */
package info.miratra.torchplacemod;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.ModConfigSpec;

import org.apache.commons.lang3.tuple.Pair;

@EventBusSubscriber(modid = "torchplacemod", bus = EventBusSubscriber.Bus.MOD)
public class Config {

    public static final Config INSTANCE;
    public static final ModConfigSpec SPEC;

    static {
        // Builder.configure runs the constructor with a builder and returns both the built Config
        // and the finished spec; INSTANCE keeps the value handles that bake later reads.
        Pair<Config, ModConfigSpec> specPair = new ModConfigSpec.Builder().configure(Config::new);
        INSTANCE = specPair.getLeft();
        SPEC = specPair.getRight();
    }

    /**
     * Handles into the spec whose get() reflects the loaded file, while the public statics below
     * hold copies taken at the last bake.
     */
    private final ModConfigSpec.BooleanValue useTorchPlaceModValue;
    private final ModConfigSpec.BooleanValue logTagsValue;
    private final ModConfigSpec.BooleanValue logEventDataValue;

    private final ModConfigSpec.ConfigValue<List<? extends String>> toolTagsValue;
    private final ModConfigSpec.ConfigValue<List<? extends String>> weaponTagsValue;
    private final ModConfigSpec.ConfigValue<List<? extends String>> blockTagsValue;

    /**
     * Written only by bake, but public and non-final, so other code can read them directly or
     * through the getters.
     */
    public static boolean useTorchPlaceMod;
    public static boolean logTags;
    public static boolean logEventData;

    public static List<String> toolTags;
    public static List<String> weaponTags;
    public static List<String> blockTags;

    private Config(ModConfigSpec.Builder builder) {
        useTorchPlaceModValue = builder.comment("Toggle Torch Place Mod on or off")
                .translation("torchplacemod.config.useTorchPlaceMod")
                .define("useTorchPlaceMod", true);

        logTagsValue = builder.comment("Log tags to help add tags for other mods")
                .translation("torchplacemod.config.logTags")
                .define("logTags", false);

        logEventDataValue = builder.comment("Log click event and evaluation data for help with debugging")
                .translation("torchplacemod.config.logEventData")
                .define("logEventData", false);

        // defineListAllowEmpty accepts an empty list, the supplier gives the default list, and
        // every entry must pass isValidTagString.
        toolTagsValue = builder.comment("List of item tags that will be counted as tools")
                .translation("torchplacemod.config.toolTags")
                .defineListAllowEmpty(List.of("toolTags"), () ->
                        List.of("minecraft:tools", "minecraft:pickaxes",
                                "minecraft:axes", "minecraft:shovels"), Config::isValidTagString);

        weaponTagsValue = builder.comment("List of item tags that will be counted as weapons")
                .translation("torchplacemod.config.weaponTags")
                .defineListAllowEmpty(List.of("weaponTags"), () ->
                        List.of("minecraft:combat", "minecraft:weapons", "minecraft:swords"),
                        Config::isValidTagString);

        // The defaults mix the c namespace with minecraft ones, so some groups such as buttons,
        // flowers or ropes appear under both.
        blockTagsValue = builder.comment("List of block tags that will not allow torch placement")
                .translation("torchplacemod.config.blockTags")
                .defineListAllowEmpty(List.of("blockTags"), () ->
                                List.of(
                                        "c:barrels",
                                        "c:buttons",
                                        "c:bookshelves",
                                        "c:budding_blocks",
                                        "c:chains",
                                        "c:chests",
                                        "c:climbable",
                                        "c:clusters",
                                        "c:dyed",
                                        "c:fence_gates",
                                        "c:flowers",
                                        "c:honey",
                                        "c:lava",
                                        "c:milk",
                                        "c:player_workstations",
                                        "c:pumpkins",
                                        "c:ropes",
                                        "c:storage_blocks",
                                        "c:villager_job_sites",
                                        "c:water",
                                        "minecraft:beds",
                                        "minecraft:buttons",
                                        "minecraft:climbable",
                                        "minecraft:crops",
                                        "minecraft:doors",
                                        "minecraft:flowers",
                                        "minecraft:fox_food",
                                        "minecraft:ropes",
                                        "minecraft:torches"
                                ), Config::isValidTagString);
    }

    @SubscribeEvent
    public static void onConfigLoading(final ModConfigEvent.Loading configEvent) {
        // Loading events can concern other configs, so comparing SPEC by identity keeps bake from
        // running for them.
        if(configEvent.getConfig().getSpec() == SPEC) bake();
    }

    @SubscribeEvent
    public static void onConfigReloading(final ModConfigEvent.Reloading configEvent) {
        if (configEvent.getConfig().getSpec() == SPEC) bake();
    }

    /**
     * map(String::valueOf) turns the wildcard-typed lists into List<String>, and toList yields
     * unmodifiable lists, so callers cannot change the stored tags.
     */
    private static void bake() {
        useTorchPlaceMod = INSTANCE.useTorchPlaceModValue.get();
        logTags = INSTANCE.logTagsValue.get();
        logEventData = INSTANCE.logEventDataValue.get();

        toolTags = INSTANCE.toolTagsValue.get().stream().map(String::valueOf).toList();
        weaponTags = INSTANCE.weaponTagsValue.get().stream().map(String::valueOf).toList();
        blockTags = INSTANCE.blockTagsValue.get().stream().map(String::valueOf).toList();
    }

    private static boolean isValidTagString(final Object obj) {
        // Rejects non-strings and blank strings such as "  " before parsing; tryParse returns null
        // for a malformed location, for example "Minecraft:tools" with an uppercase letter, so
        // that entry fails.
        if(!(obj instanceof String s) || s.isBlank()) return false;

        return ResourceLocation.tryParse(s) != null;
    }

    /**
     * Returns the list from the last bake, or null if no load event has run yet.
     */
    public static List<String> getToolTags() {
        return toolTags;
    }

    public static List<String> getWeaponTags() {
        return weaponTags;
    }

    public static List<String> getBlockTags() {
        return blockTags;
    }

}
