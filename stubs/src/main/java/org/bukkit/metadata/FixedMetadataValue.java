package org.bukkit.metadata;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for Bukkit's FixedMetadataValue: a value a plug-in sets on a player.
 */
public class FixedMetadataValue {
	
	private final Object value;
	
	public FixedMetadataValue(JavaPlugin owningPlugin, Object value) {
		this.value = value;
	}
	
	public Object value() {
		return value;
	}
	
	public boolean asBoolean() {
		return Boolean.TRUE.equals(value);
	}

}
