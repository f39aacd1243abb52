/*
 * Registers one toggle key mapping with Forge on the client and flips the shared
 * Settings.MOD_ON_TOGGLE flag whenever that mapping reports a press. The mod-bus class registers
 * KeyBinding.TORCHPLACEMOD_TOGGLE_KEY. The Forge-bus handler then checks it on every key input
 * event and shows the new state to the local player.
 */
package info.miratra.torchplacemod.events;

import info.miratra.torchplacemod.settings.Settings;
import info.miratra.torchplacemod.utils.KeyBinding;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class ClientEvents {

    /**
     * Subscribes on the mod event bus for the client only, where RegisterKeyMappingsEvent is posted,
     * to register the toggle key.
     */
    @Mod.EventBusSubscriber(modid = "torchplacemod", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class ClientModBusEvents{
        @SubscribeEvent
        public static void onKeyRegister(final RegisterKeyMappingsEvent event){
            event.register(KeyBinding.TORCHPLACEMOD_TOGGLE_KEY);
        }
    }

    /**
     * Subscribes on the Forge event bus for the client only, where key input is posted.
     */
    @Mod.EventBusSubscriber(modid = "torchplacemod", value = Dist.CLIENT)
    public static class ClientForgeEvents{
        @SubscribeEvent
        public static void onKeyInput(final InputEvent.Key event){
            LocalPlayer player = Minecraft.m_91087_().f_91074_;
            // The assert only runs when assertions are enabled. Otherwise a null player fails at
            // the message call below, and only once the key is found pressed.
            assert player != null;
            // This check runs on every key input event, whichever key raised it.
            if(KeyBinding.TORCHPLACEMOD_TOGGLE_KEY.m_90859_()){
                // The flag is flipped before the message is chosen, so the message shows the new
                // state: false becomes true and "now on" is shown.
                Settings.MOD_ON_TOGGLE = !Settings.MOD_ON_TOGGLE;
                if(Settings.MOD_ON_TOGGLE){
                    player.m_5661_(Component.m_237113_("TorchPlaceMod is now on"), true);
                }else{
                    player.m_5661_(Component.m_237113_("TorchPlaceMod is now off"), true);
                }
            }
        }
    }
}
