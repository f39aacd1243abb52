// Stand-in of the game's wall torch, for this mod's stand-in host; not the game's code.
package net.minecraft.world.level.block;

public class WallTorchBlock {
    /** The block state property: the face the torch hangs on. */
    public static final String f_58119_ = "facing";
}
