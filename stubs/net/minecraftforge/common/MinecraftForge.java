// Stand-in of Forge's game event bus holder, for this mod's stand-in host; not Forge's code.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.EventBus;

public class MinecraftForge {
    /** The FORGE bus: game events. */
    public static final EventBus EVENT_BUS = new EventBus();
}
