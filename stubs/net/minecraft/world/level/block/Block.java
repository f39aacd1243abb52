// Stand-in of the game's block, for this mod's stand-in host; not the game's code.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
    private final String name;
    private final SoundType soundType;
    private final BlockState defaultState;

    public Block(String name, SoundType soundType, boolean hasBlockEntity) {
        this.name = name;
        this.soundType = soundType;
        this.defaultState = new BlockState(this, hasBlockEntity);
    }

    /** The block placed by the item: the registered block of the same name, air where none. */
    public static Block m_49814_(Item item) {
        // Matches by name; the game uses a BlockItem's block, else air.
        return Blocks.REGISTRY.getOrDefault(item.getRegistryName(), Blocks.f_50016_);
    }

    public String getRegistryName() {
        return name;
    }

    public BlockState m_49966_() {
        return defaultState;
    }

    public SoundType getSoundType(BlockState state, Level level, BlockPos pos, Player player) {
        return soundType;
    }

    @Override
    public String toString() {
        return "Block{" + name + "}";
    }
}
