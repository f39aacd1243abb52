// Stand-in of the game's input constants, for this mod's stand-in host; not the game's code.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public enum Type {
        KEYSYM
    }
}
