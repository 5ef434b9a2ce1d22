/*
 * Holds the reload reply, with colour codes converted by ConfigManager.reloadConfig.
 */
package me.mellabex.zpp.configs;

public class Messages {
	
	public static String onReload;

}
