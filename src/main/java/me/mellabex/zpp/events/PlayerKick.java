/*
 * When a zoomed-in player is kicked, clears both second-scope flags and zooms them out, which
 * restores movement and removes their UUID.
 */
package me.mellabex.zpp.events;

import me.mellabex.zpp.Main;
import me.mellabex.zpp.utils.Utils;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.metadata.FixedMetadataValue;

public class PlayerKick implements Listener {
	
	static Main main;
	
	public PlayerKick(Main main) {
		this.main = main;
	}
	
	@EventHandler
	public void onPlayerKick(PlayerKickEvent e) {
		Player p = e.getPlayer();
		
		if(main.zoomedInPlayers.contains(p.getUniqueId())) {
			// A flag is only overwritten when present, so players who never used a second scope
			// get no new metadata.
			if(p.hasMetadata("isSecondZoomIn")) {
				p.setMetadata("isSecondZoomIn", new FixedMetadataValue(main, false));
			}
			if(p.hasMetadata("isAttachmentSecondZoomIn")) {
				p.setMetadata("isAttachmentSecondZoomIn", new FixedMetadataValue(main, false));
			}
			Utils.zoomOut(p);
		}
	}

}
