/*
 * Defines the mod's Forge config entries and copies their values into the static fields of
 * Settings whenever this config is loaded or reloaded. The static block builds the spec and the
 * ClientConfig holder together from one builder. ClientConfig declares six entries with defaults,
 * and onModConfigEvent calls bakeConfig only for events about this spec. bakeConfig turns each
 * comma-separated string into a list of terms that ModEvents matches by substring against item and
 * block names.
 */
package info.miratra.torchplacemod.config;

import info.miratra.torchplacemod.settings.Settings;

import java.util.Arrays;

import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;

import org.apache.commons.lang3.tuple.Pair;

@Mod.EventBusSubscriber(modid = "torchplacemod", bus = Mod.EventBusSubscriber.Bus.MOD)
public final class ConfigHandler
{
	public static final ClientConfig CLIENT;
	public static final ForgeConfigSpec CLIENT_SPEC;

	static
	{
		// configure runs the ClientConfig constructor against a fresh builder, which records each
		// define call, then builds the spec from them; the pair hands back the filled holder and
		// the finished spec, so the handles in CLIENT read from CLIENT_SPEC.
		final Pair<ClientConfig, ForgeConfigSpec> specPair = new ForgeConfigSpec.Builder().configure(ClientConfig::new);

		CLIENT_SPEC = specPair.getRight();
		CLIENT = specPair.getLeft();
	}

	/**
	 * Holds one handle per config entry; the list-like settings are stored as single
	 * comma-separated strings, which bakeConfig splits into terms.
	 */
	public static class ClientConfig
	{
		public final ForgeConfigSpec.BooleanValue debug;
		public final ForgeConfigSpec.ConfigValue<String> clickedBlockBlacklist, clickedBlockWhitelist, itemWhitelist, farmingTools, farmingBlocks;

		public ClientConfig(ForgeConfigSpec.Builder builder)
		{
			this.debug =
				builder.comment("Set debug to true for logging of actions. Note this will fill your log file quickly when set to true.")
					.translation("torchplacemod.config.debug")
					.define("debug", false);

			this.clickedBlockBlacklist =
				builder.comment("A list of terms for blocks that will never allow a torch to be placed on them.")
					.translation("torchplacemod.config.blockBlacklist")
					.define("blockBlacklist", "bag,bed,cable,chest,composter,corn,door,farm,furnace,pipe,plant,rubber,table,torch,wheat");

			// The empty default splits into a single empty term, so by default no block is
			// whitelisted.
			this.clickedBlockWhitelist =
				builder.comment("A list of terms for blocks that will always allow a torch to be placed on them. This whitelist overrides all blacklists. This list is empty by default.")
					.translation("torchplacemod.config.blockWhitelist")
					.define("blockWhitelist", "");

			this.itemWhitelist =
				builder.comment("List of whitelisted terms in item name that will place a torch when right clicking.")
					.translation("torchplacemod.config.itemWhitelist")
					.define("itemWhitelist", "axe,hoe,pick,shovel,spade,sword");

			this.farmingTools =
				builder.comment("List of terms for farming tools that will never place a torch due to them farming on right click.")
					.translation("torchplacemod.config.farmingTools")
					.define("farmingTools", "hoe");

			this.farmingBlocks =
				builder.comment("List of terms for blocks that can be farmed, essentially blocking torch placement.")
					.translation("torchplacemod.config.farmingBlocks")
					.define("farmingBlocks", "dirt,grass");
		}
	}

	@SubscribeEvent
	public static void onModConfigEvent(final ModConfigEvent event)
	{
		// Events for any other spec are ignored, so Settings is rebuilt only when this spec is
		// loaded or reloaded.
		if (event.getConfig().getSpec() == CLIENT_SPEC)
		{
			bakeConfig();
		}
	}

	/**
	 * Each call replaces every term list in Settings with a freshly split list, so a reload takes
	 * effect on the next right click.
	 */
	public static void bakeConfig()
	{
		Settings.DEBUG = ConfigHandler.CLIENT.debug.get();
		// split(",") does not trim, so "bag, bed" yields the term " bed" with its space. A
		// trailing comma adds nothing, but ",," adds an empty term, and an empty setting becomes
		// one empty term, which matching skips.
		Settings.CLICKED_BLOCK_BLACKLIST = Arrays.asList(ConfigHandler.CLIENT.clickedBlockBlacklist.get().split(","));
		Settings.CLICKED_BLOCK_WHITELIST = Arrays.asList(ConfigHandler.CLIENT.clickedBlockWhitelist.get().split(","));
		Settings.ITEM_WHITELIST = Arrays.asList(ConfigHandler.CLIENT.itemWhitelist.get().split(","));
		Settings.FARMING_TOOLS = Arrays.asList(ConfigHandler.CLIENT.farmingTools.get().split(","));
		Settings.FARMING_BLOCKS = Arrays.asList(ConfigHandler.CLIENT.farmingBlocks.get().split(","));
		// These are the blocks whose registry names the inventory scans in ModEvents compare slot
		// items against.
		Settings.TORCH_WHITELIST.add(Blocks.f_50081_);
		Settings.TORCH_WHITELIST.add(Blocks.f_50174_);
		Settings.TORCH_WHITELIST.add(Blocks.f_50139_);
	}
}
