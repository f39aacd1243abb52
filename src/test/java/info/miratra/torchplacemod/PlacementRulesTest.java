/*
 * Checks which right-clicks on a block place a torch by driving the shared game with text commands
 * and counting the "set" lines each click prints. Before each test every inventory slot is emptied
 * and stone is put back at 0 64 0, so each case starts from a stone block with empty cells around
 * it. Config edits go to the config file that all tests share, and each one is undone in a finally
 * block so later tests see the defaults.
 */
package info.miratra.torchplacemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The rules of the right-click handler, through the stand-in game.
 */
class PlacementRulesTest {
    @BeforeEach
    void clear() throws Exception {
        Game.clearInventoryAndCells();
        Game.run("block 0 64 0 minecraft:stone");
    }

    /**
     * Clears the north cell first, so a torch left by an earlier call cannot block this one, and
     * gives the item to slot 0, the held slot. The setup runs in its own run call, so only set
     * lines printed by the click are counted.
     */
    private static long placedWith(String item) throws Exception {
        Game.run("block 0 64 -1 minecraft:air", "give 0 " + item);
        return Game.blocksSet(Game.run("click 0 64 0 north"));
    }

    /**
     * Swaps the clicked block instead of the item; the held item stays whatever the test last gave
     * to slot 0.
     */
    private static long placedOn(String block) throws Exception {
        Game.run("block 0 64 -1 minecraft:air", "block 0 64 0 " + block);
        return Game.blocksSet(Game.run("click 0 64 0 north"));
    }

    @Test
    void heldItemDecides() throws Exception {
        // Slot 1 is still empty here, so even a stack flagged as a tool places nothing.
        assertEquals(0, placedWith("minecraft:iron_pickaxe 1 tool"), "no torch in the inventory");
        Game.run("give 1 minecraft:torch 64");
        assertEquals(0, placedWith("minecraft:stick 1"), "neither repairable nor whitelisted");
        // Shears match no whitelist entry but carry the tool flag, which makes the stack report
        // itself repairable.
        assertEquals(1, placedWith("minecraft:shears 1 tool"), "repairable");
        // The carrot is flagged both tool and food, so being food refuses it even though it is
        // repairable.
        assertEquals(0, placedWith("minecraft:golden_carrot 1 tool food"), "food");
        try {
            Game.setConfig("itemWhitelist", "\"\"");
            assertEquals(0, placedWith("minecraft:stick 1"), "an empty item whitelist matches no item");
        } finally {
            Game.setConfig("itemWhitelist", "\"axe,hoe,pick,shovel,spade,sword\"");
        }
        // The sword has no tool flag, so it is allowed only because its name contains the
        // whitelist entry sword.
        assertEquals(1, placedWith("minecraft:wooden_sword 1"), "whitelisted");
    }

    @Test
    void clickedBlockDecides() throws Exception {
        // In the block command, the word "entity" builds a block with a block entity and "plant"
        // builds a plantable block.
        Game.run("give 0 minecraft:iron_hoe 1 tool", "give 1 minecraft:torch 64");
        assertEquals(0, placedOn("minecraft:stone entity"), "block entity");
        assertEquals(0, placedOn("minecraft:sapling plant"), "plant");
        // The same hoe is refused on dirt but places on stone, so this rule depends on both the
        // item and the block.
        assertEquals(0, placedOn("minecraft:dirt"), "hoe on dirt");
        assertEquals(1, placedOn("minecraft:stone"), "hoe on stone");
        // The water's own set line is printed by this run call, so it never reaches the count
        // below.
        Game.run("block 0 64 1 minecraft:water");
        assertEquals(0, Game.blocksSet(Game.run("click 0 64 0 south")), "water where the torch would go");
        assertEquals(0, placedOn("minecraft:chest"), "blacklisted");
        try {
            // This click reuses the chest from the line above and the north cell, which is still
            // empty because that click placed nothing.
            Game.setConfig("blockWhitelist", "\"chest\"");
            assertEquals(1, Game.blocksSet(Game.run("click 0 64 0 north")), "whitelist overrides the blacklist");
        } finally {
            Game.setConfig("blockWhitelist", "\"\"");
        }
    }

    @Test
    void grassIsReplacedAndEachTorchPlacesItsOwnPair() throws Exception {
        // The grass is clicked on its north face, yet both set lines land on 5 64 5: the grass is
        // cleared to air and a standing torch takes its cell.
        Game.run("give 0 minecraft:iron_pickaxe 1 tool", "give 1 minecraft:torch 5", "block 5 64 5 minecraft:grass");
        String grass = Game.run("click 5 64 5 north");
        assertTrue(grass.contains("set 5 64 5 minecraft:air\nset 5 64 5 minecraft:torch\n"), grass);

        // Replacing slot 1 with redstone torches shows the placed pair follows the torch kind
        // found. The trailing newline in the second assertion proves the standing torch has no
        // facing property.
        Game.run("give 1 minecraft:redstone_torch 5");
        String redstone = Game.run("click 0 64 0 east", "click 0 64 0 up");
        assertTrue(redstone.contains("set 1 64 0 minecraft:redstone_wall_torch[facing=east]"), redstone);
        assertTrue(redstone.contains("set 0 65 0 minecraft:redstone_torch\n"), redstone);

        // Clears the top cell, which the redstone torch now fills; otherwise the up click would
        // find no room.
        Game.run("give 1 minecraft:soul_torch 5", "block 0 65 0 minecraft:air");
        String soul = Game.run("click 0 64 0 west", "click 0 64 0 up");
        assertTrue(soul.contains("set -1 64 0 minecraft:soul_wall_torch[facing=west]"), soul);
        assertTrue(soul.contains("set 0 65 0 minecraft:soul_torch\n"), soul);
    }

    @Test
    void onlyTheServerMainHandClickOnASideOrTopPlaces() throws Exception {
        Game.run("give 0 minecraft:iron_pickaxe 1 tool", "give 1 minecraft:torch 5");
        assertEquals(0, Game.blocksSet(Game.run("click 0 64 0 down")), "bottom face");
        // One click fires on the client and the server, for each hand.
        String click = Game.run("click 0 64 0 south", "inv");
        // Four events reach the mod, two hands on client and server, yet one set line and a count
        // of 4 (down from 5) mean only one of them acts.
        assertEquals(1, Game.blocksSet(click), click);
        assertTrue(click.contains("slot 1: 4 minecraft:torch"), click);
    }
}
