// Stand-in of the game's start, for this mod's stand-in host; not the game's code.
// Loads the mod, then reads one command a line from standard input (see the README).
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.fml.ModLoader;

/**
 * Unlike the game's own start, which launches the game client, this stub only loads the mod into a
 * single Minecraft object and then runs text commands against it.
 */
public class Main {
    private static final Path CONFIG_DIR = Path.of("config");

    private static class PlantBlock extends Block implements IPlantable {
        PlantBlock(String name) {
            super(name, SoundType.STONE, false);
        }
    }

    public static void main(String[] args) throws Exception {
        load();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null;) {
            command(line);
        }
    }

    public static void load() throws Exception {
        ModLoader.load(new Minecraft(), CONFIG_DIR);
    }

    public static void command(String line) throws Exception {
        Minecraft game = Minecraft.m_91087_();
        Inventory inventory = game.f_91074_.m_150109_();
        List<String> words = List.of(line.trim().split("\\s+"));
        try {
            switch (words.get(0)) {
                case "block" -> {
                    String name = words.get(4);
                    Block block = words.contains("plant") ? new PlantBlock(name)
                        : words.contains("entity") ? new Block(name, SoundType.STONE, true) : Blocks.byName(name);
                    game.serverLevel.m_46597_(position(words), block.m_49966_());
                }
                case "give" -> inventory.items[Integer.parseInt(words.get(1))] = new ItemStack(
                    new Item(words.get(2), words.contains("tool"), words.contains("food")), Integer.parseInt(words.get(3)));
                case "select" -> {
                    int slot = Integer.parseInt(words.get(1));
                    if (slot < 0 || slot > 8) {
                        throw new IllegalArgumentException("hotbar slots are 0-8");
                    }
                    inventory.selected = slot;
                }
                case "click" -> game.rightClick(position(words), Direction.valueOf(words.get(4).toUpperCase()));
                case "key" -> game.pressKey(Integer.parseInt(words.get(1)));
                case "reload" -> ModLoader.reload(CONFIG_DIR);
                case "inv" -> {
                    for (int slot = 0; slot < inventory.items.length; slot++) {
                        if (inventory.items[slot].m_41613_() > 0) {
                            System.out.println("slot " + slot + ": " + inventory.items[slot]);
                        }
                    }
                }
                default -> throw new IllegalArgumentException("unknown command");
            }
        } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
            System.out.println("cannot read \"" + line + "\": " + e.getMessage());
        }
    }

    private static BlockPos position(List<String> words) {
        return new BlockPos(Integer.parseInt(words.get(1)), Integer.parseInt(words.get(2)), Integer.parseInt(words.get(3)));
    }
}
