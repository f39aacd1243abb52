// Stand-in of Forge's plant marker, for this mod's stand-in host; not Forge's code.
package net.minecraftforge.common;

/**
 * Declares no methods here, unlike Forge's.
 */
public interface IPlantable {
}
