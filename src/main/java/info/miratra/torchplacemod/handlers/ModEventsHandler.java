/*
 * Decides whether a right click should place a torch from the player's inventory on the
 * neighbouring position of the clicked face, and then places it. The click must be server side,
 * from the main hand, and on any face but the bottom. rightClickBlock runs a chain of checks that
 * share one okToContinue flag: find a torch slot, refuse food, refuse held items by declared
 * method names or name terms unless a whitelist term matches, refuse blacklisted clicked blocks,
 * and refuse farming tools on farming blocks. If all pass, the neighbour is cleared or the handler
 * stops. Otherwise the torch state is set there, a sound plays and one torch is taken.
 * countTorchesInInventory then decides whether to warn that none remain.
 */
package info.miratra.torchplacemod.handlers;

import info.miratra.torchplacemod.utils.Log;
import info.miratra.torchplacemod.utils.Settings;

import java.lang.reflect.Method;

import net.minecraft.block.Block;
import net.minecraft.block.BlockTorch;
import net.minecraft.block.SoundType;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class ModEventsHandler {

    /**
     * The event is never cancelled here, so torch placement is added on top of whatever the click
     * normally does.
     */
    @SubscribeEvent
    public static void rightClickBlock(PlayerInteractEvent.RightClickBlock event) {

        EntityPlayer player = event.getEntityPlayer();
        EnumHand hand = event.getHand();
        World world = event.getWorld();
        // A null face is mapped to DOWN so that the guard below rejects it.
        EnumFacing side = event.getFace() == null ? EnumFacing.DOWN : event.getFace();

        // Only handle server side right clicks from the main hand that are not on the bottom face
        if (!world.field_72995_K && hand == EnumHand.MAIN_HAND && side != EnumFacing.DOWN) {

            Log.info("*****************************");
            Log.info("*** Analyzing right click ***");
            Log.info("*****************************");
            Log.debug("*** Analyzing item in main hand ***");

            // Get item in main hand and log the details
            Item heldItem = player.func_184586_b(EnumHand.MAIN_HAND).func_77973_b();
            BlockPos clickedPos = event.getPos();
            Block clickedBlock = world.func_180495_p(clickedPos).func_177230_c();

            Log.info("Block " + clickedBlock.func_149732_F() + " at " + clickedPos + " was clicked with " + hand + " holding " + heldItem.func_77658_a());

            // Check if any torches are in the inventory
            boolean okToContinue = true;
            // -1 means no torch slot was found. The slot is used later only after it has been
            // replaced by a value from 0 to 35.
            int torchInventorySlot = -1;

            Log.debug("*** Searching for torches in inventory ***");

            // Slots 0 to 35 are scanned in order and the first match wins, so torches in slots 3
            // and 20 give slot 3. The name test here is case-sensitive, unlike the later checks,
            // and the item must also map to a BlockTorch block.
            for (int i=0; i<36; i++) {
                ItemStack iStack = player.field_71071_by.func_70301_a(i);
                Log.debug("Slot " + i + " has " + iStack.func_77973_b().func_77658_a());
                for (String term: Settings.TORCH_WHITELIST) {
                    if (term.length() > 0 && iStack.func_77973_b().func_77658_a().contains(term) && Block.func_149634_a(iStack.func_77973_b()) instanceof BlockTorch) {
                        torchInventorySlot = i;
                        Log.debug("Match detected. Torches found in slot: " + torchInventorySlot + " as " + iStack.func_77973_b().func_77658_a());
                        break;
                    }
                }
                // Leaves the slot loop as well, since the inner break only ends the term loop.
                if (torchInventorySlot != -1) break;
            }

            if (torchInventorySlot == -1) {
                okToContinue = false;
                Log.debug("No torches found in inventory");
            }

            // Check direct reference
            if (heldItem instanceof ItemFood) {
                okToContinue = false;
                Log.debug("Held item is ItemFood. Cannot place torch.");
            }

            // Check held item for blacklisted methods and/or blacklisted terms
            if (okToContinue) {

                boolean damageable = heldItem.func_77645_m();
                Log.debug("Holding damageable item? " + damageable);

                Log.debug("*** Checking if item is whitelisted ***");

                // Check against any blacklisted terms
                Log.debug("*** Checking if item methods are blacklisted ***");

                // Check for items with blacklisted methods, typically block place methods
                for (Method method: heldItem.getClass().getDeclaredMethods()) {
                    for (String term: Settings.ITEM_METHOD_BLACKLIST) {
                        Log.debug("Item method: " + method.getName() + " matched against " + term);
                        if (term.length() > 0 && method.getName().toLowerCase().contains(term.toLowerCase())) {
                            okToContinue = false;
                            Log.debug("Match detected, method " + method.getName() + " is blacklisted using term " + term + ". Cannot place torch.");
                            break;
                        }
                    }
                    if (!okToContinue) break;
                }

                // Check held item against main item blacklist
                if (okToContinue) {
                    Log.debug("*** Checking if item is blacklisted ***");
                    for (String term: Settings.ITEM_BLACKLIST) {
                        Log.debug("Term: " + term + " being matched against " + heldItem.func_77658_a());
                        if (term.length() > 0 && heldItem.func_77658_a().toLowerCase().contains(term.toLowerCase())) {
                            okToContinue = false;
                            Log.debug("Match detected, item " + heldItem.func_77658_a() + " is blacklisted using term " + term + ". Cannot place torch.");
                            break;
                        }
                    }
                }

                // Check held item against main item whitelist. If match detected, whitelist overrides blacklist
                for (String term: Settings.ITEM_WHITELIST) {
                    Log.debug("*** Checking if item is whitelisted ***");
                    Log.debug("Term: " + term + " being matched against " + heldItem.func_77658_a());
                    if (term.length() > 0 && heldItem.func_77658_a().toLowerCase().contains(term.toLowerCase())) {
                        Log.debug("Match detected, item " + heldItem.func_77658_a() + " is whitelisted using term " + term);
                        okToContinue = true;
                        break;
                    }
                }

            }

            // Check clicked block against block blacklist
            if (okToContinue) {
                Log.debug("*** Checking if block is blacklisted against torch placement ***");
                // Matches against func_149739_a of the block, not the func_149732_F string shown
                // in the info log, so terms must fit that string.
                for (String term : Settings.BLOCK_BLACKLIST) {
                    Log.debug("Term: " + term + " being matched against " + clickedBlock.func_149739_a());
                    if (term.length() > 0 && clickedBlock.func_149739_a().toLowerCase().contains(term.toLowerCase())) {
                        okToContinue = false;
                        Log.debug("Match detected. " + term + ". Cannot place torch.");
                        break;
                    }
                }
            }


            // Final farming check
            Log.debug("*** Checking if farming in play ***");
            if (okToContinue) {

                // Each flag turns false when its own list matches, and only both together stop
                // placement.
                boolean blockOK = true;
                boolean toolOK = true;

                for (String blockTerm : Settings.FARMING_BLOCKS) {
                    Log.debug("Block: " + clickedBlock.func_149739_a() + " matched against " + blockTerm.toLowerCase());
                    if (blockTerm.length() > 0 && clickedBlock.func_149739_a().toLowerCase().contains(blockTerm.toLowerCase())) {
                        blockOK = false;
                        Log.debug("Match detected, block " + clickedBlock.func_149739_a().toLowerCase() + " is blacklisted using term " + blockTerm + ".");
                        break;
                    }
                }

                for (String toolTerm: Settings.FARMING_TOOLS) {
                    Log.debug("Tool: " + heldItem.func_77658_a().toLowerCase() + " matched against " + toolTerm.toLowerCase());
                    if (toolTerm.length() > 0 && heldItem.func_77658_a().toLowerCase().contains(toolTerm.toLowerCase())) {
                        toolOK = false;
                        Log.debug("Match detected, tool " + heldItem.func_77658_a().toLowerCase() + " is blacklisted using term " + toolTerm + ".");
                        break;
                    }
                }

                // A hoe on grass is refused, while a hoe on stone or a sword on grass goes on.
                // With the defaults, a hoe reaches this check because the whitelist term hoe
                // overrides the blacklist term hoe.
                if (!blockOK && !toolOK) {
                    okToContinue = false;
                    Log.debug("Cannot place tool due to farming restriction.");
                }

            }

            // Place the torch
            if (okToContinue) {

                // Placement possible
                ItemStack torchStack = player.field_71071_by.func_70301_a(torchInventorySlot);
                Block torchBlock = Block.func_149634_a(torchStack.func_77973_b());
                IBlockState blockState = torchBlock.func_176194_O().func_177621_b();

                // func_177972_a(side) gives the neighbouring position on the clicked face, which
                // is where the torch is set. It is recomputed at each use.
                Block currentBlock = world.func_180495_p(clickedPos.func_177972_a(side)).func_177230_c();
                Log.debug("Block currently at the offset position is: " + currentBlock.func_149732_F());

                boolean canEntityBreak = currentBlock.canEntityDestroy(blockState, world, clickedPos.func_177972_a(side), player);
                Log.debug("Can player destroy the offset block? " + canEntityBreak);

                // The neighbouring block is broken with drops only when destroyOffset is on and
                // the player can break it. Otherwise a block there is left intact and no torch is
                // placed.
                if (Settings.DESTROY_OFFSET && canEntityBreak && currentBlock != Blocks.field_150350_a) {                             // Check if offset block can be broken
                    Log.debug("Destroying the offset block per settings");
                    world.func_175655_b(clickedPos.func_177972_a(side), true);
                } else if (currentBlock != Blocks.field_150350_a) {
                    Log.debug("Offset block is left intact per settings, no torch placed");
                    // Ends the handler with no block set and no torch taken.
                    return;
                }

                boolean canPlace = clickedBlock.func_176198_a(world, clickedPos, side);
                Log.debug("Can block be placed on side of clicked block? " + canPlace);
                Log.debug("Placing block");

                // Place torch
                boolean placed = world.func_180501_a(clickedPos.func_177972_a(side), blockState.func_177226_a(BlockTorch.field_176596_a, side), 2);
                Log.debug("Placed: " + placed);

                // The sound and the inventory change happen only when the set succeeds, so a
                // failed placement costs no torch.
                if (placed) {

                    Log.debug("Torch placed, playing sound");
                    SoundType sound = torchBlock.getSoundType(blockState, world, clickedPos, player);
                    // The sound plays at the clicked block rather than the torch position, with a
                    // null player argument, volume 1 and pitch 0.8.
                    world.func_184133_a(null, clickedPos, sound.func_185841_e(), SoundCategory.BLOCKS, 1f, 0.8f);

                    // Remove torch from inventory as long as placed
                    Log.debug("Removing torch from inventory stack");
                    // Takes one item from the slot chosen during the search.
                    player.field_71071_by.func_70298_a(torchInventorySlot, 1);			// Remove torches from inventory once placed


                    // Recounts every slot instead of checking this stack, since torches may remain
                    // in other slots.
                    if (countTorchesInInventory(player) == 0) {
                        Log.debug("Torches depleted in inventory, displaying warning message");
                        // Tell the player that they were out of torches
                        player.func_146105_b(new TextComponentString("You have run out of torches in inventory"), true);
                    }

                }

            }

        }

    }

    /**
     * Count all torches in inventory from TORCH_WHITELIST terms
     */
    private static int countTorchesInInventory(EntityPlayer player) {

        int torches = 0;

        // Matches by name term alone, case-sensitively, over slots 0 to 35, without the BlockTorch
        // test the search uses. The caller only checks whether the result is zero.
        for (int i=0; i<36; i++) {
            ItemStack iStack = player.field_71071_by.func_70301_a(i);
            for (String term : Settings.TORCH_WHITELIST) {
                if (term.length() > 0 && iStack.func_77973_b().func_77658_a().contains(term)) {
                    torches += iStack.func_190916_E();
                }
            }
        }

        Log.debug("Torches in inventory: " + torches);
        return torches;

    }

}
