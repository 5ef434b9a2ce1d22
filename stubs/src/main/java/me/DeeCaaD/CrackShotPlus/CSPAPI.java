package me.DeeCaaD.CrackShotPlus;

import java.util.Map;
import java.util.WeakHashMap;

import org.bukkit.inventory.ItemStack;

/**
 * Stand-in for CrackShotPlus' CSPAPI: the attachments put on an item, as one string with several
 * joined by commas, or null when it has none.
 */
public class CSPAPI {
	
	private static final Map<ItemStack, String> attachments = new WeakHashMap<ItemStack, String>();
	
	public static void setAttachments(ItemStack item, String itemAttachments) {
		attachments.put(item, itemAttachments);
	}
	
	public String getAttachments(ItemStack item) {
		return attachments.get(item);
	}

}
