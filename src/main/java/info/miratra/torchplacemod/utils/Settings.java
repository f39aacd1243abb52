/*
 * Holds the mod's fixed identity constants and its process-wide options; the option lists start
 * empty and are shared by every reader, so whatever fills them has to run before code that checks
 * them.
 */
package info.miratra.torchplacemod.utils;

import java.util.ArrayList;
import java.util.List;

public class Settings {

	//Universal Mod Info
	public static final String MOD_ID = "torchplacemod";
	public static final String MOD_NAME = "TorchPlaceMod";
	public static final String MOD_VERSION = "1.12.2-0.5";
	/**
	 * Maven-style version range meaning 1.12 or newer, with no upper bound.
	 */
	public static final String MOD_ACCEPTED_VERSIONS = "[1.12,]";
	
	/**
	 * Fully qualified class names of the client and server implementations of the proxy.
	 */
	public static final String CLIENT_PROXY = "info.miratra.torchplacemod.proxy.ClientProxy";
	public static final String SERVER_PROXY = "info.miratra.torchplacemod.proxy.ServerProxy";
	
	public static boolean DEBUG = false;
	public static boolean DESTROY_OFFSET = true;
	/**
	 * These lists are neither final nor read-only, so both their contents and the references
	 * themselves can change at run time.
	 */
	public static List<String> BLOCK_BLACKLIST = new ArrayList<String>();
	public static List<String> ITEM_BLACKLIST = new ArrayList<String>();
	public static List<String> ITEM_WHITELIST = new ArrayList<String>();
	public static List<String> ITEM_METHOD_BLACKLIST = new ArrayList<String>();
	public static List<String> FARMING_TOOLS = new ArrayList<String>(); 
	public static List<String> FARMING_BLOCKS = new ArrayList<String>();
	public static List<String> TORCH_WHITELIST = new ArrayList<String>();
	
	
	
	
}
