// Stand-in of the game's block registry, for this mod's stand-in host; not the game's code.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;

public class Blocks {
    static final Map<String, Block> REGISTRY = new HashMap<>();

    public static final Block f_50016_ = register("minecraft:air", SoundType.STONE);
    public static final Block f_50081_ = register("minecraft:torch", SoundType.WOOD);
    public static final Block f_50082_ = register("minecraft:wall_torch", SoundType.WOOD);
    public static final Block f_50174_ = register("minecraft:redstone_torch", SoundType.WOOD);
    public static final Block f_50123_ = register("minecraft:redstone_wall_torch", SoundType.WOOD);
    public static final Block f_50139_ = register("minecraft:soul_torch", SoundType.WOOD);
    public static final Block f_50140_ = register("minecraft:soul_wall_torch", SoundType.WOOD);

    private static Block register(String name, SoundType soundType) {
        Block block = new Block(name, soundType, false);
        REGISTRY.put(name, block);
        return block;
    }

    /** The registered block of that name, registering a plain stone-sounding one where none is. */
    public static Block byName(String name) {
        return REGISTRY.containsKey(name) ? REGISTRY.get(name) : register(name, SoundType.STONE);
    }
}
