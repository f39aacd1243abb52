// Stand-in of the game's item, for this mod's stand-in host; not the game's code.
package net.minecraft.world.item;

public class Item {
    private final String name;
    final boolean repairable;
    private final boolean edible;

    public Item(String name, boolean repairable, boolean edible) {
        this.name = name;
        this.repairable = repairable;
        this.edible = edible;
    }

    public String getRegistryName() {
        return name;
    }

    public boolean m_41472_() {
        return edible;
    }
}
