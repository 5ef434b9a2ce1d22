package org.bukkit;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for the Bukkit server, beside CrackShot and, unless started without it, CrackShotPlus:
 * loads and disables the plug-in of plugin.yml, runs delayed tasks as ticks pass and dispatches
 * commands.
 */
public class Server {
	
	private final Path folder;
	private final PluginManager pluginManager = new PluginManager();
	private final List<Player> onlinePlayers = new ArrayList<Player>();
	private final Map<Runnable, Long> tasks = new LinkedHashMap<Runnable, Long>();
	private long currentTick;
	private JavaPlugin plugin;
	
	public Server(Path folder, boolean crackShotPlus) {
		this.folder = folder;
		pluginManager.enable("CrackShot");
		if(crackShotPlus) pluginManager.enable("CrackShotPlus");
	}
	
	public PluginManager getPluginManager() {
		return pluginManager;
	}
	
	// Reads plugin.yml and creates its main class with the data folder plugins/<name>.
	public void load() throws IOException, ReflectiveOperationException {
		Map<?, ?> description;
		try(InputStream in = Server.class.getClassLoader().getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		String name = description.get("name").toString();
		plugin = (JavaPlugin) Class.forName(description.get("main").toString()).getDeclaredConstructor().newInstance();
		plugin.init(this, (Map<?, ?>) description.get("commands"), folder.resolve("plugins/" + name));
		plugin.onEnable();
		pluginManager.enable(name);
	}
	
	public void disable() {
		plugin.onDisable();
	}
	
	public List<Player> getOnlinePlayers() {
		return onlinePlayers;
	}
	
	public void runTaskLater(Runnable task, long delay) {
		tasks.put(task, currentTick + delay);
	}
	
	public void tick() {
		currentTick++;
		for(Runnable task : new ArrayList<Runnable>(tasks.keySet())) {
			if(tasks.get(task) <= currentTick) {
				tasks.remove(task);
				task.run();
			}
		}
	}
	
	// Runs a line such as "zpp reload"; false for a command the plug-in does not declare.
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split("\\s+");
		PluginCommand command = plugin.getCommand(words[0]);
		if(command == null) return false;
		return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

}
