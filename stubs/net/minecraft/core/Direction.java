// Stand-in of the game's block face direction, for this mod's stand-in host; not the game's code.
package net.minecraft.core;

public enum Direction {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    private final BlockPos normal;

    Direction(int x, int y, int z) {
        normal = new BlockPos(x, y, z);
    }

    /** The offset to the neighbouring cell on this side. */
    public BlockPos m_122436_() {
        return normal;
    }
}
