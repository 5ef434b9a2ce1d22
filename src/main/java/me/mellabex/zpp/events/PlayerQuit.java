/*
 * When a zoomed-in player leaves, resets both second-scope flags to false and zooms them out,
 * which restores their speed effect and frees their list entry.
 */
package me.mellabex.zpp.events;

import me.mellabex.zpp.Main;
import me.mellabex.zpp.utils.Utils;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.metadata.FixedMetadataValue;

public class PlayerQuit implements Listener{
	
	static Main main;
	
	public PlayerQuit(Main main) {
		this.main = main;
	}
	
	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		
		if(main.zoomedInPlayers.contains(p.getUniqueId())) {
			// Only existing flags are reset, so this adds no metadata to players who never used a
			// second scope.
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
