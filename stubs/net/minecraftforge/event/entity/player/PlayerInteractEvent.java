// Stand-in of Forge's player interaction events, for this mod's stand-in host; not Forge's code.
package net.minecraftforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Holds the player, level, hand and position for a block right-click; unlike Forge's event, this
 * stub cannot be cancelled and offers no use-block or use-item results.
 */
public class PlayerInteractEvent {
    private final Player player;
    private final Level level;
    private final InteractionHand hand;
    private final BlockPos pos;

    protected PlayerInteractEvent(Player player, Level level, InteractionHand hand, BlockPos pos) {
        this.player = player;
        this.level = level;
        this.hand = hand;
        this.pos = pos;
    }

    public Player getPlayer() {
        return player;
    }

    public Level getWorld() {
        return level;
    }

    public InteractionHand getHand() {
        return hand;
    }

    public BlockPos getPos() {
        return pos;
    }

    public ItemStack getItemStack() {
        return player.getItemInHand(hand);
    }

    /** Posted when a player right-clicks a block face with one hand. */
    public static class RightClickBlock extends PlayerInteractEvent {
        private final BlockHitResult hitVec;

        public RightClickBlock(Player player, Level level, InteractionHand hand, BlockPos pos, BlockHitResult hitVec) {
            super(player, level, hand, pos);
            this.hitVec = hitVec;
        }

        public BlockHitResult getHitVec() {
            return hitVec;
        }

        public Direction getFace() {
            return hitVec.m_82434_();
        }
    }
}
