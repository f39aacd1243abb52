// Stand-in of the game's block sounds, for this mod's stand-in host; not the game's code.
package net.minecraft.world.level.block;

public class SoundType {
    public static final SoundType STONE = new SoundType("block.stone.place");
    public static final SoundType WOOD = new SoundType("block.wood.place");

    private final String placeSound;

    private SoundType(String placeSound) {
        this.placeSound = placeSound;
    }

    /** The sound played when the block is placed. */
    public String m_56777_() {
        return placeSound;
    }
}
