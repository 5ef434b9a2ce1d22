/*
 * Toggles the second zoom level reported by CrackShotPlus; this listener is registered only while
 * that plugin is enabled. Listed second-scope weapons use the isSecondZoomIn flag. Other weapons
 * count only if the held item has a listed attachment, and they use isAttachmentSecondZoomIn. A
 * false flag schedules zoom-in and later sets the flag true; a true flag sets it false and zooms
 * out.
 */
package me.mellabex.zpp.events;

import me.DeeCaaD.CrackShotPlus.Events.WeaponSecondScopeEvent;
import me.mellabex.zpp.Main;
import me.mellabex.zpp.utils.Utils;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.scheduler.BukkitRunnable;

public class WeaponSecondScope implements Listener {
	
	static Main main;
	
	public WeaponSecondScope(Main main) {
		this.main = main;
	}
	
	@EventHandler
	public void onWeaponSecondScope(WeaponSecondScopeEvent e) {
		Player p = e.getPlayer();
		
		if(!p.hasPermission("zpp.use")) return;
		
		
		
		if(Utils.isSecondZoomWeapon(e.getWeaponTitle())) {
			// Seeds a false flag when it is missing or empty, so the get(0) below always has a
			// value.
			if(!p.hasMetadata("isSecondZoomIn") || p.getMetadata("isSecondZoomIn").size() == 0) {
				p.setMetadata("isSecondZoomIn", new FixedMetadataValue(main, false));
			}
			if(!p.getMetadata("isSecondZoomIn").get(0).asBoolean()) {
				new BukkitRunnable() {
					
					@Override
					public void run() {
						// The flag turns true only when this delayed task runs, one tick after the
						// event.
						p.setMetadata("isSecondZoomIn", new FixedMetadataValue(main, true));
						Utils.zoomIn(p);
					}
				}.runTaskLater(main, 1L);

			} else {
				p.setMetadata("isSecondZoomIn", new FixedMetadataValue(main, false));
				Utils.zoomOut(p);
			}
		} else {
			if(!Utils.isAttachmentWeapon(Utils.getItemInHand(p))) return;
			if(!p.hasMetadata("isAttachmentSecondZoomIn") || p.getMetadata("isAttachmentSecondZoomIn").size() == 0) {
				p.setMetadata("isAttachmentSecondZoomIn", new FixedMetadataValue(main, false));
			}
			
			if(!p.getMetadata("isAttachmentSecondZoomIn").get(0).asBoolean()) {
				new BukkitRunnable() {
					
					@Override
					public void run() {
						p.setMetadata("isAttachmentSecondZoomIn", new FixedMetadataValue(main, true));
						Utils.zoomIn(p);
					}
				}.runTaskLater(main, 1L);

			} else {
				p.setMetadata("isAttachmentSecondZoomIn", new FixedMetadataValue(main, false));
				Utils.zoomOut(p);
			}
		}
	}
}
