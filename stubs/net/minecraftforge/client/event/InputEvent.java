// Stand-in of Forge's input events, for this mod's stand-in host; not Forge's code.
package net.minecraftforge.client.event;

public class InputEvent {
    /** Posted on the FORGE bus after a key press has been counted on its key mappings. */
    public static class Key extends InputEvent {
    }
}
