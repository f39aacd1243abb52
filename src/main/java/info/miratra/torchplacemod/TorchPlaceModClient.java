/*
 * Registers NeoForge's built-in ConfigurationScreen as this mod's config screen factory, client
 * side only, so the mod's configs can be edited in game.
 */
package info.miratra.torchplacemod;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

@Mod(value = "torchplacemod", dist = Dist.CLIENT)
public class TorchPlaceModClient {
    public TorchPlaceModClient(ModContainer container) {
        container.registerExtensionPoint(IConfigScreenFactory.class, (IConfigScreenFactory) ConfigurationScreen::new);
    }
}
