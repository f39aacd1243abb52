/*
 * Defines the single toggle key mapping that ClientEvents registers and checks, bound by default
 * to the semicolon key.
 */
package info.miratra.torchplacemod.utils;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.client.settings.KeyConflictContext;

import org.lwjgl.glfw.GLFW;

public class KeyBinding {
    public static final String KEY_TORCHPLACEMOD_CATEGORY = "key.category.torchplacemod";
    public static final String KEY_TORCHPLACEMOD_TOGGLE = "key.torchplacemod.mod_toggle";

    /**
     * Both strings act as translation keys for the mapping's name and category. IN_GAME limits
     * conflicts to in-game key use.
     */
    public static final KeyMapping TORCHPLACEMOD_TOGGLE_KEY =  new KeyMapping(KEY_TORCHPLACEMOD_TOGGLE,
            KeyConflictContext.IN_GAME, InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_SEMICOLON, KEY_TORCHPLACEMOD_CATEGORY);

}
