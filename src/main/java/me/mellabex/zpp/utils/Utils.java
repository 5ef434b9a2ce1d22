/*
 * Static helpers shared by the listeners: the zoom state change and the checks that decide which
 * weapons zoom. The constructor, called once from Main.onEnable, stores the plugin and creates the
 * CrackShot utility, plus the CrackShotPlus API only when that plugin is enabled. zoomIn and
 * zoomOut pair through zoomedInPlayers and player metadata. zoomIn saves any speed effect before
 * removing it, and zoomOut restores it.
 */
package me.mellabex.zpp.utils;

import com.shampaggon.crackshot.CSUtility;

import me.DeeCaaD.CrackShotPlus.CSPAPI;
import me.mellabex.zpp.Main;
import me.mellabex.zpp.configs.Settings;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Utils {
	
	static Main main;
	static CSUtility cs;
	static CSPAPI csp;
	
	public Utils(Main main) {
		this.main = main;
		
		if(main.getServer().getPluginManager().isPluginEnabled("CrackShotPlus")) {
			csp = new CSPAPI();
		}
		
		cs = new CSUtility();
	}
	
	public static void zoomIn(Player p) {
		// Does nothing for an already zoomed player, so a repeated call cannot overwrite the saved
		// speed effect.
		if(!main.zoomedInPlayers.contains(p.getUniqueId())) {
			main.zoomedInPlayers.add(p.getUniqueId());
			
			if(p.hasPotionEffect(PotionEffectType.SPEED)) {
				for(PotionEffect effect : p.getActivePotionEffects()) {
					if(effect.getType().equals(PotionEffectType.SPEED)) p.setMetadata("speedEffect", new FixedMetadataValue(main, effect));
				}
				p.removePotionEffect(PotionEffectType.SPEED);
				p.setMetadata("hadSpeed", new FixedMetadataValue(main, true));
			} else {
				p.setMetadata("hadSpeed", new FixedMetadataValue(main, false));
			}
			
			// Sets a walk speed below zero and adds slowness and jump effects of near-unlimited
			// duration with particles hidden; zoomOut resets speed to 0.2 and removes both
			// effects.
			p.setWalkSpeed(-0.001F);
			p.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 999999999, 12, false, false));
			p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 999999999, 128, false, false));
		}
	}
	
	public static void zoomOut(Player p) {
		if(main.zoomedInPlayers.contains(p.getUniqueId())) {
			main.zoomedInPlayers.remove(p.getUniqueId());
			
			if(p.hasMetadata("hadSpeed")) {
				if(p.getMetadata("hadSpeed").get(0).asBoolean()) {
					// Re-adds the exact speed effect saved by zoomIn, with the level and remaining
					// duration it had then.
					p.addPotionEffect((PotionEffect) p.getMetadata("speedEffect").get(0).value());
				}
			}
			
			p.setWalkSpeed(0.2F);
			p.removePotionEffect(PotionEffectType.SLOW);
			p.removePotionEffect(PotionEffectType.JUMP);
		}
	}
	
	public static boolean isZoomWeapon(String weaponTitle) {
		if(Settings.weaponList.contains(weaponTitle))
			return true;
		return false;
	}
	
	public static boolean isSecondZoomWeapon(String weaponTitle) {
		if(!main.getServer().getPluginManager().isPluginEnabled("CrackShotPlus")) return false;
		
		if(Settings.secondScopeWeaponList.contains(weaponTitle))
			return true;
		return false;
	}
	
	public static boolean isAttachmentWeapon(ItemStack weapon) {
		if(!main.getServer().getPluginManager().isPluginEnabled("CrackShotPlus")) return false;
		
		if(csp.getAttachments(weapon) == null) return false;
		
		// Attachments arrive as one string. With a comma, e.g. "a,b", any listed part matches;
		// otherwise the whole string must be listed.
		if(csp.getAttachments(weapon).contains(",")) {
			for(String attachment : csp.getAttachments(weapon).split(",")) {
				if(Settings.attachmentList.contains(attachment))
					return true;
			}
			
			return false;
		}
		
		if(Settings.attachmentList.contains(csp.getAttachments(weapon)))
			return true;
		return false;
	}
	
	public static boolean isSingleZoomAttachmentWeapon(String weaponTitle) {
		if(!main.getServer().getPluginManager().isPluginEnabled("CrackShotPlus")) return false;
		
		if(Settings.attachmentSingleScopeWeaponList.contains(weaponTitle))
			return true;
		return false;
	}
	
	public static ItemStack getItemInHand(Player p) {
		return p.getInventory().getItem(p.getInventory().getHeldItemSlot());
	}

}
