// Stand-in of the game's block position, for this mod's stand-in host; not the game's code.
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {
    /** This position moved by the given offset. */
    public BlockPos m_141952_(BlockPos offset) {
        return new BlockPos(x + offset.x, y + offset.y, z + offset.z);
    }

    @Override
    public String toString() {
        return x + " " + y + " " + z;
    }
}
