/*
 * Reacts to CrackShot scope toggles from players with zpp.use. The checks run in a fixed order:
 * listed second-scope weapons, then held items with a listed attachment, then plain zoom weapons,
 * and the first match returns. For second-scope and attachment weapons, an ordinary scope event
 * only ends an active second zoom. Single-scope attachment weapons and plain zoom weapons follow
 * the event's zoom-in or zoom-out.
 */
package me.mellabex.zpp.events;

import com.shampaggon.crackshot.events.WeaponScopeEvent;

import me.mellabex.zpp.Main;
import me.mellabex.zpp.utils.Utils;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.scheduler.BukkitRunnable;

public class WeaponScope implements Listener {
	
	static Main main;
	
	public WeaponScope(Main main) {
		this.main = main;
	}
	
	@EventHandler
	public void onWeaponScope(WeaponScopeEvent e) {
		Player p = e.getPlayer();
		
		if(!p.hasPermission("zpp.use")) return;
		
		if(Utils.isSecondZoomWeapon(e.getWeaponTitle())) {
			// A second zoom counts as active only when the flag exists, has a value and is true;
			// otherwise the event is left alone.
			if(!p.hasMetadata("isSecondZoomIn")) return;
			if(p.getMetadata("isSecondZoomIn").size() == 0) return;
			if(!p.getMetadata("isSecondZoomIn").get(0).asBoolean()) return;
			
			p.setMetadata("isSecondZoomIn", new FixedMetadataValue(main, false));
			Utils.zoomOut(p);
			return;
		}
		
		if(Utils.isAttachmentWeapon(Utils.getItemInHand(p))) {
			if(Utils.isSingleZoomAttachmentWeapon(e.getWeaponTitle())) {
				if(e.isZoomIn()) {
					// The zoom-in is scheduled one tick later, so it runs after this event has
					// finished dispatching.
					new BukkitRunnable() {
						@Override
						public void run() {
							Utils.zoomIn(p);
						}
					}.runTaskLater(main, 1L);
				} else {
					Utils.zoomOut(p);
				}
				
				return;
			} 
			
			if(!p.hasMetadata("isAttachmentSecondZoomIn")) return;
			if(p.getMetadata("isAttachmentSecondZoomIn").size() == 0) return;
			if(!p.getMetadata("isAttachmentSecondZoomIn").get(0).asBoolean()) return;
			
			p.setMetadata("isAttachmentSecondZoomIn", new FixedMetadataValue(main, false));
			Utils.zoomOut(p);
			return;
		}
		
		if(!Utils.isZoomWeapon(e.getWeaponTitle())) return;
		
		if(e.isZoomIn()) {
			new BukkitRunnable() {
				
				@Override
				public void run() {
					Utils.zoomIn(p);
				}
				
			}.runTaskLater(main, 1L);
		} else {
			Utils.zoomOut(p);
		}
	}

}
