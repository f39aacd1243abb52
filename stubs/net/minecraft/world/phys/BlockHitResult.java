// Stand-in of the game's block hit result, for this mod's stand-in host; not the game's code.
package net.minecraft.world.phys;

import net.minecraft.core.Direction;

public class BlockHitResult {
    private final Direction face;

    public BlockHitResult(Direction face) {
        this.face = face;
    }

    /** The face that was hit. */
    public Direction m_82434_() {
        return face;
    }
}
