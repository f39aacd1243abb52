// Stand-in of the game's block state, for this mod's stand-in host; not the game's code.
package net.minecraft.world.level.block.state;

import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import net.minecraft.world.level.block.Block;

public class BlockState {
    private final Block block;
    private final boolean hasBlockEntity;
    private final Map<String, Object> properties = new TreeMap<>();

    public BlockState(Block block, boolean hasBlockEntity) {
        this.block = block;
        this.hasBlockEntity = hasBlockEntity;
    }

    public Block m_60734_() {
        return block;
    }

    public boolean m_155947_() {
        return hasBlockEntity;
    }

    public Set<String> m_61147_() {
        return properties.keySet();
    }

    /** A copy of this state with the property set. */
    public BlockState m_61124_(String property, Object value) {
        BlockState state = new BlockState(block, hasBlockEntity);
        state.properties.putAll(properties);
        state.properties.put(property, value);
        return state;
    }

    @Override
    public String toString() {
        // The game's block state prints as Block{name}[p=v,...]; this stub prints the bare name,
        // brackets each property separately and lowercases its values.
        StringBuilder text = new StringBuilder(block.getRegistryName());
        properties.forEach((property, value) -> text.append('[').append(property).append('=').append(value.toString().toLowerCase()).append(']'));
        return text.toString();
    }
}
