/*
 * Entry point of the torchplacemod mod: the constructor registers the client config spec, keeps
 * this object in a static field and subscribes it to the Forge event bus.
 */
package info.miratra.torchplacemod;

import info.miratra.torchplacemod.config.ConfigHandler;
import info.miratra.torchplacemod.util.Log;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

@Mod("torchplacemod")
@Mod.EventBusSubscriber(modid = "torchplacemod", bus = Mod.EventBusSubscriber.Bus.MOD)
public class TorchPlaceMod {

	public TorchPlaceMod()
	{
		//load config for client
		ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, ConfigHandler.CLIENT_SPEC);

		instance = this;
		MinecraftForge.EVENT_BUS.register(this);

		Log.info("Visit https://mods.example/torch-place-mod for updates and help");

	}

	/**
	 * Null until the mod loader runs the constructor, which sets it to the constructed object.
	 */
	public static TorchPlaceMod instance;

}
