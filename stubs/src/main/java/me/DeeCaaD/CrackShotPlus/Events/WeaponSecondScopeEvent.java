package me.DeeCaaD.CrackShotPlus.Events;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerEvent;

/**
 * Stand-in for CrackShotPlus' WeaponSecondScopeEvent, fired when a player toggles a weapon's second
 * scope.
 */
public class WeaponSecondScopeEvent extends PlayerEvent {
	
	private final String weaponTitle;
	
	public WeaponSecondScopeEvent(Player player, String weaponTitle) {
		super(player);
		this.weaponTitle = weaponTitle;
	}
	
	public String getWeaponTitle() {
		return weaponTitle;
	}

}
