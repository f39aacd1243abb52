// Stand-in of Forge's key conflict context, for this mod's stand-in host; not Forge's code.
package net.minecraftforge.client.settings;

public enum KeyConflictContext {
    IN_GAME
}
