package org.bukkit.potion;

/**
 * Stand-in for Bukkit's PotionEffect: a type at an amplifier for a duration in ticks. The stand-in
 * server does not count durations down.
 */
public class PotionEffect {
	
	private final PotionEffectType type;
	private final int amplifier;
	
	public PotionEffect(PotionEffectType type, int duration, int amplifier, boolean ambient, boolean particles) {
		this.type = type;
		this.amplifier = amplifier;
	}
	
	public PotionEffectType getType() {
		return type;
	}
	
	public int getAmplifier() {
		return amplifier;
	}

}
