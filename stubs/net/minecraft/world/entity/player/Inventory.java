// Stand-in of the game's player inventory, for this mod's stand-in host; not the game's code.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final ItemStack[] items = new ItemStack[36];
    /** The hotbar slot (0-8) held in the main hand. */
    public int selected;

    Inventory() {
        Arrays.fill(items, ItemStack.EMPTY);
    }

    public ItemStack m_8020_(int slot) {
        return items[slot];
    }

    /** Takes count items from the slot. */
    public void m_7407_(int slot, int count) {
        // Can go below zero; the game's removeItem takes at most the stack's count.
        items[slot] = new ItemStack(items[slot].m_41720_(), items[slot].m_41613_() - count);
    }
}
