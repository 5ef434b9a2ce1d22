package org.bukkit.entity;

import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Stand-in for Bukkit's Player: a sender with the permissions it was given, its metadata (one value
 * a key), potion effects, walk speed and inventory.
 */
public class Player extends CommandSender {
	
	private final UUID uniqueId = UUID.randomUUID();
	private final Map<String, FixedMetadataValue> metadata = new HashMap<String, FixedMetadataValue>();
	private final Map<PotionEffectType, PotionEffect> effects = new EnumMap<PotionEffectType, PotionEffect>(PotionEffectType.class);
	private final PlayerInventory inventory = new PlayerInventory();
	private float walkSpeed = 0.2F;
	
	public Player(String name, Collection<String> permissions) {
		super(name, permissions);
	}
	
	public UUID getUniqueId() {
		return uniqueId;
	}
	
	public boolean hasMetadata(String key) {
		return metadata.containsKey(key);
	}
	
	public List<FixedMetadataValue> getMetadata(String key) {
		if(!metadata.containsKey(key)) return Collections.emptyList();
		return Collections.singletonList(metadata.get(key));
	}
	
	/**
	 * One value is kept a key, so any later call replaces it; Bukkit keeps one value for each
	 * owning plug-in.
	 */
	public void setMetadata(String key, FixedMetadataValue value) {
		metadata.put(key, value);
	}
	
	public void addPotionEffect(PotionEffect effect) {
		effects.put(effect.getType(), effect);
	}
	
	public boolean hasPotionEffect(PotionEffectType type) {
		return effects.containsKey(type);
	}
	
	public void removePotionEffect(PotionEffectType type) {
		effects.remove(type);
	}
	
	public Collection<PotionEffect> getActivePotionEffects() {
		return effects.values();
	}
	
	public float getWalkSpeed() {
		return walkSpeed;
	}
	
	public void setWalkSpeed(float walkSpeed) {
		this.walkSpeed = walkSpeed;
	}
	
	public PlayerInventory getInventory() {
		return inventory;
	}

}
