// Stand-in of the game client with its integrated server, for this mod's stand-in host; not the game's code.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public class Minecraft {
    private static Minecraft instance;

    public final LocalPlayer f_91074_ = new LocalPlayer("Player");
    public final List<KeyMapping> keyMappings = new ArrayList<>();
    /** The server's level and the client's view of the same blocks. */
    public final Level serverLevel;
    private final Level clientLevel;

    public Minecraft() {
        // One map for both levels, so server sets show on the client at once; the game keeps them
        // apart.
        Map<BlockPos, BlockState> blocks = new HashMap<>();
        serverLevel = new Level(false, blocks);
        clientLevel = new Level(true, blocks);
        instance = this;
    }

    public static Minecraft m_91087_() {
        return instance;
    }

    /** A right-click fires for each hand, on the client and then on the server. */
    public void rightClick(BlockPos pos, Direction face) {
        for (InteractionHand hand : InteractionHand.values()) {
            for (Level level : List.of(clientLevel, serverLevel)) {
                MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(f_91074_, level, hand, pos, new BlockHitResult(face)));
            }
        }
    }

    public void pressKey(int key) {
        for (KeyMapping keyMapping : keyMappings) {
            if (keyMapping.key == key) {
                keyMapping.clicks++;
            }
        }
        MinecraftForge.EVENT_BUS.post(new InputEvent.Key());
    }
}
