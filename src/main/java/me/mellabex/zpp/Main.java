/*
 * Plugin entry point. On enable it writes and loads the configuration, sets up the static state in
 * Utils, then registers the kick, quit and scope listeners and the zpp command. On disable it
 * zooms every online player out. The zoomedInPlayers list is the shared record of who is zoomed.
 */
package me.mellabex.zpp;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import me.mellabex.zpp.commands.ZPPReload;
import me.mellabex.zpp.events.PlayerKick;
import me.mellabex.zpp.events.PlayerQuit;
import me.mellabex.zpp.events.WeaponScope;
import me.mellabex.zpp.events.WeaponSecondScope;
import me.mellabex.zpp.utils.ConfigManager;
import me.mellabex.zpp.utils.Utils;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	private ConfigManager configManager;

	/**
	 * Holds the UUIDs of zoomed-in players; Utils adds and removes them, keeping at most one entry
	 * per player.
	 */
	public static List<UUID> zoomedInPlayers = new ArrayList<UUID>();

	@Override
	public void onEnable() {
		configManager = new ConfigManager(this);
		configManager.createDefaults();

		// This must run before the listeners are registered, because their handlers call static
		// Utils methods that need main set.
		new Utils(this);

		registerEvents();
		registerCommands();
	}
	
	@Override
	public void onDisable() {
		for(Player p : this.getServer().getOnlinePlayers()) {
			Utils.zoomOut(p);
		}
	}
	
	private void registerEvents() {
		PluginManager pm = this.getServer().getPluginManager();
		pm.registerEvents(new PlayerKick(this), this);
		pm.registerEvents(new PlayerQuit(this), this);
		pm.registerEvents(new WeaponScope(this), this);
		
		if(this.getServer().getPluginManager().isPluginEnabled("CrackShotPlus")) {
			pm.registerEvents(new WeaponSecondScope(this), this);
		}
	}
	
	private void registerCommands() {
		this.getCommand("zpp").setExecutor(new ZPPReload(this));
	}

	public ConfigManager getConfigManager() {
		return configManager;
	}
	
	public static ItemStack getItemInHand(Player p) {
		return p.getInventory().getItem(p.getInventory().getHeldItemSlot());
	}
}
