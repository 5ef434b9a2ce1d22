package org.bukkit.inventory;

/**
 * Stand-in for Bukkit's ItemStack: an item, of which the plug-in reads nothing itself.
 */
public class ItemStack {

}
