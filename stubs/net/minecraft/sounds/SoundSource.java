// Stand-in of the game's sound categories, for this mod's stand-in host; not the game's code.
package net.minecraft.sounds;

public enum SoundSource {
    BLOCKS
}
