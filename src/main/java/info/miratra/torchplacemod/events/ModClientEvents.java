/*
 * Decides whether a right-click on a block should place a torch from the player's inventory, and
 * places it if so. The single handler runs a series of gates that share one okToContinue flag.
 * First it searches the inventory for a torch, then it checks the held item: food, blacklisted
 * methods, the item blacklist, and a whitelist that overrides both blacklists. Next come the block
 * blacklist and a farming rule that combines block and tool. If every gate passes, it puts a
 * standing or wall torch next to the clicked face, plays a sound, takes one torch from the stack
 * and warns when none remain. All term lists are read from Settings, which
 * ConfigHandler.bakeConfig fills.
 */
package info.miratra.torchplacemod.events;

import info.miratra.torchplacemod.util.Log;
import info.miratra.torchplacemod.util.Settings;

import java.lang.reflect.Method;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.SoundType;
import net.minecraft.block.WallTorchBlock;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Registered on the Forge game bus, so the static handler below receives in-game interaction
 * events rather than mod lifecycle events.
 */
@Mod.EventBusSubscriber(modid = "torchplacemod", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ModClientEvents {

    @SubscribeEvent
    public static void onRightClick(PlayerInteractEvent.RightClickBlock event) {
        Logger LOG = LogManager.getLogger();

        PlayerEntity player = event.getPlayer();
        Hand hand = event.getHand();
        World world = event.getWorld();
        Direction facing = event.getFace();

        // Three nested guards: work happens only when this flag is false, the event fired for the
        // main hand, and the clicked face is not the bottom face.
        if (!player.field_70170_p.field_72995_K) {
            if (hand == Hand.MAIN_HAND) {
                if (facing != Direction.DOWN) {
                    Log.debug("*****************************");
                    Log.debug("*** Analyzing right click ***");
                    Log.debug("*****************************");

                    Log.debug("*** Analyzing item in main hand ***");

                    Item heldItem = player.func_184586_b(Hand.MAIN_HAND).func_77973_b();
                    String heldItemName = String.valueOf(heldItem.getRegistryName());
                    String heldItemNameLower = heldItemName.toLowerCase();
                    BlockPos clickedPos = event.getPos();
                    Block clickedBlock = world.func_180495_p(clickedPos).func_177230_c();
                    // This is the block's toString form, lowercased, not its registry name; the
                    // grass test and the farming test match against it, while the block blacklist
                    // uses the registry name.
                    String clickedBlockName = String.valueOf(clickedBlock).toLowerCase();
                    Log.debug("Block " + clickedBlock.getRegistryName() + " facing "
                        + facing + " at " + clickedPos
                        + " was clicked with " + hand + " holding " + heldItemName);

                    boolean okToContinue = true;

                    // A value of -1 means no torch slot was found; every later use of the slot
                    // index sits behind the check that turns this into a refusal.
                    int torchInventorySlot = -1;

                    // Scans slots 0 to 35 and stops at the first slot whose registry name contains
                    // any whitelist term, e.g. "minecraft:soul_torch" matches the default term
                    // "torch". Unlike the other checks, this match is case-sensitive.
                    slotLoop:
                    for(int i = 0; i < 36; i++) {
                        ItemStack stack = player.field_71071_by.func_70301_a(i);

                        String itemInSlot = String.valueOf(stack.func_77973_b().getRegistryName());
                        LOG.debug("Slot " + i + " has registry name of " + itemInSlot);

                        for(String torchTerm : Settings.TORCH_WHITELIST) {
                            // Empty terms are skipped because every string contains "", and
                            // splitting an empty config string yields a single "" entry.
                            if (torchTerm.length() > 0 && itemInSlot.contains(torchTerm)) {
                                torchInventorySlot = i;
                                LOG.debug("Torches found in slot " + i + " as " + itemInSlot);
                                break slotLoop;
                            }
                        }
                    }

                    if (torchInventorySlot == -1) {
                        okToContinue = false;
                        LOG.debug("No torches found in inventory");
                    }

                    if (heldItem.func_219971_r()) {
                        okToContinue = false;
                        Log.debug("Held item is food. Cannot place torch.");
                    }

                    // The whitelist loop sits inside this block, so a whitelisted item can
                    // override the method and item blacklists but cannot get past a missing torch
                    // or the food check.
                    if (okToContinue) {
                        boolean holdingDamageableItem = heldItem.func_77645_m();
                        Log.debug("Holding damageable item? " + holdingDamageableItem);

                        Log.debug("*** Checking if item is whitelisted ***");

                        Log.debug("*** Checking if item methods are blacklisted ***");
                        methodLoop:
                        for (Method method : heldItem.getClass().getDeclaredMethods()) {
                            for(String blackListTerm : Settings.ITEM_METHOD_BLACKLIST) {
                                Log.debug("Item method: " + method.getName() + " matched against " + blackListTerm);
                                if (blackListTerm.length() > 0 && method.getName().toLowerCase().contains(blackListTerm.toLowerCase())) {
                                    okToContinue = false;
                                    Log.debug("Match detected, method " + method.getName() + " is blacklisted using term " + blackListTerm + ". Cannot place torch.");
                                    break methodLoop;
                                }
                            }
                        }

                        // Once the method blacklist has refused, the item blacklist is skipped;
                        // the whitelist below can still reset the flag.
                        if(okToContinue) {
                            Log.debug("*** Checking if item is blacklisted ***");
                            for (String itemTerm : Settings.ITEM_BLACKLIST) {
                                Log.debug("Term: " + itemTerm + " being matched against " + heldItemName);
                                // Example with defaults: "minecraft:diamond_pickaxe" contains
                                // "diamond" and is refused here, then the whitelist term "pick"
                                // (or "axe") sets the flag back to true.
                                if (itemTerm.length() > 0 && heldItemNameLower.contains(itemTerm.toLowerCase())) {
                                    Log.debug("Match detected, item " + heldItem.getRegistryName() + " is blacklisted using term " + itemTerm + ". Cannot place torch.");
                                    okToContinue = false;
                                    break;
                                }
                            }
                        }

                        // A whitelisted item overrides the method and item blacklists
                        for(String itemTerm : Settings.ITEM_WHITELIST) {
                            Log.debug("*** Checking if item is whitelisted ***");
                            Log.debug("Term: " + itemTerm + " being matched against " + heldItem.getRegistryName());
                            if (itemTerm.length() > 0 && heldItemNameLower.contains(itemTerm.toLowerCase())) {
                                Log.debug("Match detected, item " + heldItemNameLower + " is whitelisted using term " + itemTerm);
                                okToContinue = true;
                                break;
                            }
                        }
                    }

                    if (okToContinue) {
                        Log.debug("*** Checking if block is blacklisted against torch placement ***");
                        for(String blockTerm : Settings.BLOCK_BLACKLIST) {
                            Log.debug("Term: " + blockTerm + " being matched against " + clickedBlock.getRegistryName());
                            if (blockTerm.length() > 0 && String.valueOf(clickedBlock.getRegistryName()).toLowerCase().contains(blockTerm.toLowerCase())) {
                                okToContinue = false;
                                Log.debug("Match detected. " + blockTerm + ". Cannot place torch.");
                                break;
                            }
                        }
                    }

                    // Refuses only when both the clicked block and the held tool match. With
                    // defaults, a hoe on "block{minecraft:grass_block}" matches "grass" and "hoe"
                    // and is refused, while a sword on dirt passes.
                    if(okToContinue) {
                        Log.debug("*** Checking if farming in play ***");
                        boolean blockOK = true;
                        boolean toolOK = true;
                        for (String farmingBlockTerm : Settings.FARMING_BLOCKS) {
                            Log.debug("Block: " + clickedBlock.getRegistryName() + " matched against " + farmingBlockTerm.toLowerCase());
                            if (farmingBlockTerm.length() > 0 && clickedBlockName.contains(farmingBlockTerm.toLowerCase())) {
                                blockOK = false;
                                Log.debug("Match detected, block " + clickedBlockName + " is blacklisted using term " + farmingBlockTerm + ".");
                                break;
                            }
                        }
                        for (String farmingToolTerm : Settings.FARMING_TOOLS) {
                            Log.debug("Tool: " + heldItemName + " matched against " + farmingToolTerm.toLowerCase());
                            if (farmingToolTerm.length() > 0 && heldItemNameLower.contains(farmingToolTerm.toLowerCase())) {
                                toolOK = false;
                                Log.debug("Match detected, tool " + heldItemNameLower + " is blacklisted using term " + farmingToolTerm + ".");
                                break;
                            }
                        }
                        if (!blockOK && !toolOK) {
                            okToContinue = false;
                            Log.debug("Cannot place tool due to farming restriction.");
                        }
                    }
                    if (okToContinue) {
                        if (facing != null) {
                            ItemStack stack = player.field_71071_by.func_70301_a(torchInventorySlot);

                            // Gets the block form of the item in the found slot. The ordinary
                            // torch pair is the default, and it is replaced only on an exact
                            // registry-name match, so any other item that matched a torch term
                            // places the ordinary pair.
                            Block torchBlock = Block.func_149634_a(stack.func_77973_b());
                            String torchBlockName = String.valueOf(torchBlock.getRegistryName()).toLowerCase();
                            Block torchToSet = Blocks.field_150478_aa;
                            Block wallTorchToSet = Blocks.field_196591_bQ;

                            if (torchBlockName.equals("minecraft:redstone_torch")) {
                                torchToSet = Blocks.field_150429_aA;
                                wallTorchToSet = Blocks.field_196677_cy;
                            }

                            if (torchBlockName.equals("minecraft:soul_torch")) {
                                torchToSet = Blocks.field_235339_cQ_;
                                wallTorchToSet = Blocks.field_235340_cR_;
                            }

                            LOG.debug("Torch block found is " + torchBlock.getRegistryName());

                            // Used only to look up the placement sound further down.
                            BlockState state = torchBlock.func_176223_P();

                            Block blockAtOffsetPosition = world.func_180495_p(clickedPos.func_177972_a(facing)).func_177230_c();
                            Log.debug("Block currently at the offset position is: " + blockAtOffsetPosition.getRegistryName());
                            Log.debug("Block clicked on is: " + clickedBlockName);

                            // The torch goes into the neighbouring cell on the clicked face, and
                            // only while that cell is empty.
                            BlockPos whereToPlaceTorch = clickedPos.func_177972_a(facing);

                            // Grass is cleared and the torch stands in its place
                            if (clickedBlockName.equals("block{minecraft:grass}") || clickedBlockName.equals("block{minecraft:tall_grass}")) {
                                // Clearing the clicked cell before the emptiness check below lets
                                // that check pass on the cleared cell. Forcing UP selects the
                                // standing torch.
                                world.func_175656_a(clickedPos, Blocks.field_150350_a.func_176223_P());
                                whereToPlaceTorch = clickedPos;
                                facing = Direction.UP;
                            }

                            // Returns without any change to the inventory if the target cell is
                            // occupied; grass cleared above stays cleared.
                            if (!world.func_175623_d(whereToPlaceTorch)) {
                                return;
                            }

                            Log.debug("Placing block");
                            // The bottom face was excluded at entry, so the else branch only sees
                            // horizontal faces, which become the wall torch's facing property.
                            if (facing == Direction.UP) {
                                world.func_175656_a(whereToPlaceTorch, torchToSet.func_176223_P());
                            } else {
                                world.func_175656_a(whereToPlaceTorch, wallTorchToSet.func_176223_P().func_206870_a(WallTorchBlock.field_196532_a, facing));
                            }

                            Log.debug("Torch placed, playing sound");
                            SoundType soundType = torchBlock.getSoundType(state, world, clickedPos, player);
                            // The sound is played at the clicked position, not the placed one,
                            // with volume 1.0 and pitch 0.8.
                            world.func_184133_a(null, clickedPos, soundType.func_185841_e(), SoundCategory.BLOCKS, 1.0F, 0.8F);

                            Log.debug("Removing torch from inventory stack");
                            // Takes one item from the slot found by the scan, which is the same
                            // stack whose block was placed.
                            player.field_71071_by.func_70298_a(torchInventorySlot, 1);

                            // The text is given as a translation key; the caller only tests the
                            // recount against zero.
                            if (countTorchesInInventory(player) == 0) {
                                Log.debug("Torches depleted in inventory, displaying warning message");
                                player.func_146105_b(new TranslationTextComponent("You have run out of torches in inventory"), true);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sums stack sizes over slots 0 to 35 whose registry name contains a non-empty whitelist term,
     * e.g. 3 torches in slot 0 and 10 in slot 5 give 13.
     */
    private static int countTorchesInInventory(PlayerEntity player) {
        int torchCount = 0;
        for(int i = 0; i < 36; i++) {
            ItemStack stack = player.field_71071_by.func_70301_a(i);
            for(String torchTerm : Settings.TORCH_WHITELIST) {
                if (torchTerm.length() > 0 && String.valueOf(stack.func_77973_b().getRegistryName()).contains(torchTerm)) {
                    torchCount += stack.func_190916_E();
                }
            }
        }
        Log.debug("Torches in inventory: " + torchCount);
        return torchCount;
    }
}
