package org.bukkit.inventory;

/**
 * Stand-in for Bukkit's PlayerInventory: the player's slots, the first one held.
 */
public class PlayerInventory {
	
	private final ItemStack[] items = new ItemStack[36];
	
	public int getHeldItemSlot() {
		return 0;
	}
	
	public ItemStack getItem(int slot) {
		return items[slot];
	}
	
	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}

}
