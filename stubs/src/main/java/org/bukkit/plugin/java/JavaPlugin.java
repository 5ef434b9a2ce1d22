package org.bukkit.plugin.java;

import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;

/**
 * Stand-in for Bukkit's JavaPlugin: a plug-in's main class, given its server, the commands its
 * plugin.yml declares and its data folder by Server.load, then enabled.
 */
public abstract class JavaPlugin {
	
	private Server server;
	private Path configFile;
	private FileConfiguration config;
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	
	public void init(Server server, Map<?, ?> declaredCommands, Path dataFolder) {
		this.server = server;
		this.configFile = dataFolder.resolve("config.yml");
		if(declaredCommands != null) {
			for(Object name : declaredCommands.keySet()) {
				commands.put(name.toString(), new PluginCommand());
			}
		}
	}
	
	public void onEnable() {
	}
	
	public void onDisable() {
	}
	
	public Server getServer() {
		return server;
	}
	
	public PluginCommand getCommand(String name) {
		return commands.get(name);
	}
	
	public FileConfiguration getConfig() {
		if(config == null) reloadConfig();
		return config;
	}
	
	public void saveConfig() {
		getConfig().save(configFile);
	}
	
	public void reloadConfig() {
		// Only the file on disk is read; Bukkit's reloadConfig also takes the config.yml inside
		// the plug-in jar as defaults.
		config = new FileConfiguration(configFile);
	}

}
