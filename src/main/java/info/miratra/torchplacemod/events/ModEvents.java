/*
 * Places a torch from the player's inventory when a block is right-clicked with the main hand,
 * handled on the Forge event bus. onRightClickBlock finds the first of the 36 inventory slots
 * whose item id equals a block id in Settings.TORCH_WHITELIST. It then runs a chain of checks that
 * each may clear or set okToContinue: repairability, food, the item whitelist, the block's state,
 * plants, the farming pair, and the block blacklist and whitelist. If placement is still allowed,
 * it sets a torch block in the target cell, plays a sound and removes one item from the found
 * slot. It then uses countTorchesInInventory to warn the player when none remain.
 */
package info.miratra.torchplacemod.events;

import info.miratra.torchplacemod.settings.Settings;
import info.miratra.torchplacemod.util.Log;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.WallTorchBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "torchplacemod", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ModEvents
{
	@SubscribeEvent
	public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event)
	{
		final Player player = event.getPlayer();
		final InteractionHand hand = event.getHand();
		final Level worldLevel = event.getWorld();
		
		Direction clickedFace = event.getHitVec().m_82434_();
		 
		// Nothing is placed while the mod is toggled off. The event fires once per hand, so only
		// the main hand is handled. Clicks on the bottom face never place a torch.
		if (!Settings.MOD_ON_TOGGLE || worldLevel.m_5776_() || hand != InteractionHand.MAIN_HAND || clickedFace == Direction.DOWN)
			return;
		
		final BlockPos clickedPos = event.getPos();
		final Item heldItem = player.m_21205_().m_41720_();
		// String.valueOf turns a null registry name into the text "null", so the later contains
		// calls never throw.
		final String heldItemName = String.valueOf(heldItem.getRegistryName());
		final String heldItemNameLower = heldItemName.toLowerCase();
		final Block clickedBlock = event.getWorld().m_8055_(clickedPos).m_60734_();
		// This is the block's toString, not its registry name; the farming terms and the grass
		// check match against this string, e.g. "block{minecraft:grass}".
		final String clickedBlockName = String.valueOf(clickedBlock).toLowerCase();
		
		// May be null; the placement step below runs only when it is non-null.
		Direction facing = event.getFace();
		
		boolean okToContinue = true;
		int torchInventorySlot = -1;
		
		Log.debug("\n** RIGHT CLICK BLOCK EVALUATION **" +
			"\nplayer = "+player.m_6302_() +
			"\nclicked using hand " + hand +
			"\nitem clicked with = " + heldItem.getRegistryName() +
			"\nclicked block position = " + clickedPos +
			"\nclicked block registry name = " + clickedBlock.getRegistryName() +
			"\nclicked block name = " + clickedBlockName +
			"\nfacing = " + facing +
			"\nclicked face = " + clickedFace +
			"\nhas block entity = " + clickedBlock.m_49966_().m_155947_() +
			"\nproperties = " + clickedBlock.m_49966_().m_61147_());
		
		// Stops at the first match, so torchInventorySlot is the lowest slot holding any
		// whitelisted torch item; torches in slots 5 and 2 give 2.
		slotLoop:
		for (int i = 0; i < 36; i++)
		{
			ItemStack itemStackInSlot = player.m_150109_().m_8020_(i);
			String itemStackInSlotName = String.valueOf(itemStackInSlot.m_41720_().getRegistryName());
			
			Log.debug("Slot " + i + " has registry name of " + itemStackInSlotName);
			for (Block torchBlock : Settings.TORCH_WHITELIST)
			{
				Log.debug("Checking for " + torchBlock.getRegistryName());
			
				// Item and block ids are compared as whole strings, so only an exact id match
				// counts.
				if (itemStackInSlotName.equals(String.valueOf(torchBlock.getRegistryName())))
				{
					torchInventorySlot = i;
					Log.debug("Torches found in slot " + i + " as " + itemStackInSlotName);
					break slotLoop;
				}
			}
		}
		
		if (torchInventorySlot == -1)
		{
			okToContinue = false;
			Log.debug("No torches found in inventory!");
		}
		
		// A stack that is not repairable refuses placement here, though the item whitelist below
		// can still reverse it.
		if (okToContinue && !event.getItemStack().isRepairable())
			okToContinue = false;
		
		if (okToContinue && heldItem.m_41472_())
		{
			okToContinue = false;
			Log.debug("Held item is food. No torch placed.");
		}
		
		Log.debug("*** Checking if item is whitelisted ***");
		
		// A whitelisted item sets okToContinue back to true even after the no-torch, repairable or
		// food checks cleared it; with the default terms, "minecraft:iron_shovel" matches
		// "shovel".
		for (String itemTerm : Settings.ITEM_WHITELIST)
		{
			Log.debug("Term: " + itemTerm + " being matched against " + heldItem.getRegistryName());
			
			if (itemTerm.length() > 0 && heldItemNameLower.contains(itemTerm.toLowerCase()))
			{
				Log.debug("Match detected, item " + heldItemNameLower + " is whitelisted using term " + itemTerm);
				okToContinue = true;
				break;
			}
		}
		
		if (okToContinue && clickedBlock.m_49966_().m_155947_())
		{
			Log.debug("Clicked block has block entity, will not place torch");
			okToContinue = false;
		}
		
		if (okToContinue && clickedBlock instanceof IPlantable)
		{
			Log.debug("Clicked block seems to be a plant, cannot place torch");
			okToContinue = false;
		}
		
		// Farming refuses placement only when both the block and the tool match. With the
		// defaults, a hoe on "block{minecraft:dirt}" is refused, while a hoe on stone or a shovel
		// on dirt passes.
		if (okToContinue)
		{
			Log.debug("*** Checking if farming in play ***");
			
			boolean blockOK = true;
			boolean toolOK = true;
			
			for (String farmingBlockTerm : Settings.FARMING_BLOCKS)
			{
				Log.debug("Block: " + clickedBlock.getRegistryName() + " is being matched against " + farmingBlockTerm.toLowerCase());
				
				if (farmingBlockTerm.length() > 0 && clickedBlockName.contains(farmingBlockTerm.toLowerCase()))
				{
					blockOK = false;
					Log.debug("Match detected, block " + clickedBlockName + " is blacklisted using term " + farmingBlockTerm + ".");
					break;
				}
			}
			
			for (String farmingToolTerm : Settings.FARMING_TOOLS)
			{
				Log.debug("Tool: " + heldItemName + " is being matched against " + farmingToolTerm.toLowerCase());
				
				if (farmingToolTerm.length() > 0 && heldItemNameLower.contains(farmingToolTerm.toLowerCase()))
				{
					toolOK = false;
					Log.debug("Match detected, tool " + heldItemNameLower + " is blacklisted using term " + farmingToolTerm + ".");
					break;
				}
			}
			
			if (!blockOK && !toolOK)
			{
				okToContinue = false;
				Log.debug("Did not place torch tool due to farming restriction.");
			}
			else
			{
				Log.debug("Held item or block not farming related, torch placement passed farm test.");
			}
		}
		
		// The blacklist matches against the registry name rather than clickedBlockName; with the
		// defaults, any block whose id contains "chest" or "door" is refused.
		if (okToContinue)
		{
			Log.debug("*** Checking if block is blacklisted against torch placement ***");
			
			for (String blockTerm : Settings.CLICKED_BLOCK_BLACKLIST)
			{
				Log.debug("Term: " + blockTerm + " being matched against " + clickedBlock.getRegistryName());
				
				if (blockTerm.length() > 0 && String.valueOf(clickedBlock.getRegistryName()).toLowerCase().contains(blockTerm.toLowerCase()))
				{
					okToContinue = false;
					Log.debug("Match detected. " + blockTerm + ". Cannot place torch.");
					break;
				}
			}
		}
		
		// This runs whenever placement is refused at this point, so a block whitelist match
		// overrides every earlier refusal, not only the blacklist.
		if (!okToContinue)
		{
			Log.debug("** Checking if block is whitelisted to allow torches for some weird reason");
			
			for (String blockTerm : Settings.CLICKED_BLOCK_WHITELIST)
			{
				Log.debug("Term: " + blockTerm + " being matched against " + clickedBlock.getRegistryName());
				
				if (blockTerm.length() > 0 && String.valueOf(clickedBlock.getRegistryName()).toLowerCase().contains(blockTerm.toLowerCase()))
				{
					okToContinue = true;
					Log.debug("Match detected. " + blockTerm + ". Placing torch is allowed.");
					break;
				}
			}
		}
		
		// the whitelists can re-enable placement, so a torch slot must still exist
		if (okToContinue && facing != null && torchInventorySlot != -1)
		{
			// The slot is read again here. torchBlock is derived from this stack's item and is
			// used only for its name check and its sound type.
			ItemStack stack = player.m_150109_().m_8020_(torchInventorySlot);
			final Block torchBlock = Block.m_49814_(stack.m_41720_());
			String torchBlockName = String.valueOf(torchBlock.getRegistryName()).toLowerCase();
			
			// This default pair applies to any whitelisted item whose id is neither of the two
			// names checked below.
			Block torchToSet = Blocks.f_50081_;
			Block wallTorchToSet = Blocks.f_50082_;
			
			if (torchBlockName.equals("minecraft:redstone_torch"))
			{
				torchToSet = Blocks.f_50174_;
				wallTorchToSet = Blocks.f_50123_;
			}
			
			if (torchBlockName.equals("minecraft:soul_torch"))
			{
				torchToSet = Blocks.f_50139_;
				wallTorchToSet = Blocks.f_50140_;
			}
			
			Log.debug("Torch block found is " + torchBlock.getRegistryName());
			
			final BlockState state = torchBlock.m_49966_();
			
			// This value is used only in the debug log; placement uses whereToPlaceTorch.
			Block blockAtOffsetPosition = worldLevel.m_8055_(clickedPos.m_141952_(facing.m_122436_())).m_60734_();
			
			Log.debug("Block currently at the offset position is: " + blockAtOffsetPosition.getRegistryName());
			Log.debug("Block clicked on is: " + clickedBlockName);

			BlockPos whereToPlaceTorch = clickedPos.m_141952_(facing.m_122436_());
			
			// For grass or tall grass, the clicked block itself is overwritten with the default
			// state of Blocks.f_50016_. The torch then targets clickedPos with facing set to UP,
			// which selects torchToSet below.
			if (clickedBlockName.equals("block{minecraft:grass}") || clickedBlockName.equals("block{minecraft:tall_grass}"))
			{
				Log.debug("Clicked on grass block, breaking to set block");
				worldLevel.m_46597_(clickedPos, Blocks.f_50016_.m_49966_());
				whereToPlaceTorch = clickedPos;
				facing = Direction.UP;
			}
			
			// Only an empty cell takes the torch, so a block already there is left as it is.
			if (!worldLevel.m_46859_(whereToPlaceTorch))
				return;

			Log.debug("Placing block");
			
			// place the block
			if (facing == Direction.UP)
			{
				worldLevel.m_46597_(whereToPlaceTorch, torchToSet.m_49966_());
			}
			else
			{
				worldLevel.m_46597_(whereToPlaceTorch, wallTorchToSet.m_49966_().m_61124_(WallTorchBlock.f_58119_, clickedFace));
			}
			
			Log.debug("Torch placed, playing sound");
			
			// play the block place sound
			final SoundType soundType = torchBlock.getSoundType(state, worldLevel, clickedPos, player);
			worldLevel.m_5594_(null, clickedPos, soundType.m_56777_(), SoundSource.BLOCKS, 1f, 0.8f);
			
			Log.debug("Removing torch from inventory stack");
			
			// remove the torch from the inventory stack
			player.m_150109_().m_7407_(torchInventorySlot, 1);

			// All slots are recounted after the removal, so the message is sent only on the
			// placement that used the last torch, when the total reaches exactly zero.
			if (countTorchesInInventory(player) == 0)
			{
				Log.debug("Torches depleted in inventory, displaying warning message");
				player.m_6352_(new TextComponent("You have run out of torches in inventory"), player.m_142081_());
			}
		}
	}
	
	/**
	 * Sums stack sizes over the 36 slots for each slot whose item id equals a TORCH_WHITELIST
	 * block id; 10 torches in one slot and 3 in another give 13.
	 */
	private static int countTorchesInInventory(Player player)
	{
		int torchCount = 0;
		
		for (int i = 0; i < 36; i++)
		{
			ItemStack stack = player.m_150109_().m_8020_(i);
			
			for (Block torchBlock : Settings.TORCH_WHITELIST)
			{
				if (String.valueOf(stack.m_41720_().getRegistryName()).equals(String.valueOf(torchBlock.getRegistryName())))
				{
					torchCount = torchCount + stack.m_41613_();
				}
			}
		}
		
		Log.debug("Torches in inventory: " + torchCount);
		
		return torchCount;
	}
}
