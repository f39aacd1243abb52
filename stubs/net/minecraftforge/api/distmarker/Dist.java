// Stand-in of Forge's side marker, for this mod's stand-in host; not Forge's code.
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER
}
