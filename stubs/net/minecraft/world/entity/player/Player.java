// Stand-in of the game's player, for this mod's stand-in host; not the game's code.
package net.minecraft.world.entity.player;

import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

public class Player {
    private final String name;
    private final UUID uuid = UUID.randomUUID();
    private final Inventory inventory = new Inventory();

    public Player(String name) {
        this.name = name;
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        // Always empty for the off hand here; the game returns the off-hand item.
        return hand == InteractionHand.MAIN_HAND ? m_21205_() : ItemStack.EMPTY;
    }

    /** The stack in the selected hotbar slot. */
    public ItemStack m_21205_() {
        return inventory.m_8020_(inventory.selected);
    }

    public String m_6302_() {
        return name;
    }

    public Inventory m_150109_() {
        return inventory;
    }

    /** Shows a chat message from the sender. */
    public void m_6352_(Component message, UUID sender) {
        System.out.println("[chat] " + message);
    }

    public UUID m_142081_() {
        return uuid;
    }
}
