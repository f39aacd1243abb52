/*
 * Declares side-specific hooks for Forge's pre-init, init and post-init loading phases, plus a
 * player lookup, so each side can supply its own implementation.
 */
package info.miratra.torchplacemod.proxy;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

public interface IProxy {

	void preInit(FMLPreInitializationEvent event);

	void init(FMLInitializationEvent event);

	void postInit(FMLPostInitializationEvent event);

	EntityPlayer getPlayer();
}
