// Stand-in of the game's hands, for this mod's stand-in host; not the game's code.
package net.minecraft.world;

public enum InteractionHand {
    MAIN_HAND, OFF_HAND
}
