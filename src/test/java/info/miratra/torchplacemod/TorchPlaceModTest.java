/*
 * Checks each behaviour of the mod end to end: the config written on load, reloading it, taking
 * torches from any inventory slot, the toggle key and debug logging. It shares one game with the
 * other tests. Before each test, stone is at 0 64 0 and slot 0 holds a pickaxe flagged as a tool,
 * so a click places a torch once one is given. Tests that edit the config restore the value in a
 * finally block.
 */
package info.miratra.torchplacemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * One test for each thing the mod does, through the stand-in loader and game.
 */
class TorchPlaceModTest {
    @BeforeEach
    void clear() throws Exception {
        Game.clearInventoryAndCells();
        Game.run("block 0 64 0 minecraft:stone", "give 0 minecraft:iron_pickaxe 1 tool");
    }

    @Test
    void loadWritesTheConfigDefaultsAndLogsTheVisitLine() throws Exception {
        // The load output is captured once, when the game is first set up in this JVM, after the
        // config file was deleted, so the defaults checked here were freshly written.
        assertTrue(Game.LOAD.contains("[INFO] [torchplacemod] Visit https://mods.example/torch-place-mod for updates and help"), Game.LOAD);
        String config = Files.readString(Game.CONFIG);
        assertTrue(config.contains("#Set debug to true for logging of actions."), config);
        assertTrue(config.contains("debug = false"), config);
        assertTrue(config.contains("itemWhitelist = \"axe,hoe,pick,shovel,spade,sword\""), config);
    }

    @Test
    void reloadedConfigChangesWhatAClickDoes() throws Exception {
        Game.run("give 1 minecraft:torch 5");
        try {
            // The entry stone is enough to refuse the clicked minecraft:stone. The finally block
            // writes back the default list, and the click after it proves the reload restored
            // placement.
            Game.setConfig("blockBlacklist", "\"bag,stone\"");
            assertEquals(0, Game.blocksSet(Game.run("click 0 64 0 north")));
        } finally {
            Game.setConfig("blockBlacklist", "\"bag,bed,cable,chest,composter,corn,door,farm,furnace,pipe,plant,rubber,table,torch,wheat\"");
        }
        assertEquals(1, Game.blocksSet(Game.run("click 0 64 0 north")));
    }

    @Test
    void clickPlacesATorchFromTheInventory() throws Exception {
        // The torches sit in slot 5, outside the held slot, and there are two of them, so the
        // first click leaves one.
        Game.run("give 5 minecraft:torch 2");
        String wall = Game.run("click 0 64 0 north", "inv");
        assertTrue(wall.contains("set 0 64 -1 minecraft:wall_torch[facing=north]"), wall);
        // The place sound plays at the clicked block, not at the torch's cell.
        assertTrue(wall.contains("sound block.wood.place at 0 64 0 (BLOCKS, volume 1.0, pitch 0.8)"), wall);
        assertTrue(wall.contains("slot 5: 1 minecraft:torch"), wall);
        assertFalse(wall.contains("[chat]"), wall);

        // This click spends the last torch, which brings the out-of-torches chat line. The inv
        // command lists only slots with a positive count, so slot 5 no longer appears.
        String standing = Game.run("click 0 64 0 up", "inv");
        assertTrue(standing.contains("set 0 65 0 minecraft:torch\n"), standing);
        assertTrue(standing.contains("[chat] You have run out of torches in inventory"), standing);
        assertFalse(standing.contains("slot 5"), standing);
    }

    @Test
    void toggleKeyTurnsPlacementOffAndOn() throws Exception {
        // One press of the toggle key turns placement off, so the click that follows sets nothing
        // and all 5 torches stay in slot 1.
        Game.run("give 1 minecraft:torch 5");
        String off = Game.run("key 59", "click 0 64 0 north", "inv");
        assertTrue(off.contains("[action bar] TorchPlaceMod is now off"), off);
        assertEquals(0, Game.blocksSet(off));
        assertTrue(off.contains("slot 1: 5 minecraft:torch"), off);

        // A second press of the same key turns placement back on.
        String on = Game.run("key 59", "click 0 64 0 north");
        assertTrue(on.contains("[action bar] TorchPlaceMod is now on"), on);
        assertEquals(1, Game.blocksSet(on));
    }

    @Test
    void debugSettingShowsAndHidesDebugLines() throws Exception {
        Game.run("give 1 minecraft:torch 5");
        try {
            // The debug output begins with a newline right after the mod's log prefix.
            Game.setConfig("debug", "true");
            assertTrue(Game.run("click 0 64 0 north").contains("[INFO] [torchplacemod] \n** RIGHT CLICK BLOCK EVALUATION **"));
        } finally {
            Game.setConfig("debug", "false");
        }
        // With debug back off, the click prints no line tagged with the mod at all.
        assertFalse(Game.run("click 0 64 0 north").contains("[torchplacemod]"));
    }
}
