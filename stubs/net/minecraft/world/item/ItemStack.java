// Stand-in of the game's item stack, for this mod's stand-in host; not the game's code.
package net.minecraft.world.item;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(new Item("minecraft:air", false, false), 0);

    private final Item item;
    private final int count;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    /** An empty stack holds air. */
    public Item m_41720_() {
        return count > 0 ? item : EMPTY.item;
    }

    public int m_41613_() {
        return count;
    }

    public boolean isRepairable() {
        return m_41720_().repairable;
    }

    @Override
    public String toString() {
        return m_41613_() + " " + m_41720_().getRegistryName();
    }
}
