package org.bukkit;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import com.shampaggon.crackshot.events.WeaponScopeEvent;

import me.DeeCaaD.CrackShotPlus.CSPAPI;
import me.DeeCaaD.CrackShotPlus.Events.WeaponSecondScopeEvent;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.potion.PotionEffect;

/**
 * Stand-in for a server's console: loads the plug-in in the current folder, then runs a line of
 * standard input and a tick at a time. Any argument starts it without CrackShotPlus.
 */
public class ServerConsole {
	
	private static final String USAGE = "Unknown line: README.md lists the lines this console runs.";
	
	public static void main(String[] args) throws Exception {
		Server server = new Server(Paths.get(""), args.length == 0);
		server.load();
		PluginManager pm = server.getPluginManager();
		CommandSender console = new CommandSender("console", null);
		Map<String, Player> players = new HashMap<String, Player>();
		Scanner in = new Scanner(System.in);
		while(in.hasNextLine()) {
			String line = in.nextLine();
			String[] words = line.trim().split("\\s+");
			Player p = words.length > 1 ? players.get(words[1]) : null;
			if(words.length > 1 && words[1].startsWith("/")) {
				CommandSender sender = words[0].equals("console") ? console : players.get(words[0]);
				if(sender == null || !server.dispatchCommand(sender, line.substring(line.indexOf('/') + 1))) System.out.println(USAGE);
			} else if(words[0].equals("join") && words.length > 1) {
				players.put(words[1], new Player(words[1], Arrays.asList(words).subList(2, words.length)));
				server.getOnlinePlayers().add(players.get(words[1]));
			} else if(words[0].equals("stop")) {
				server.disable();
			} else if(p == null) {
				System.out.println(USAGE);
			} else if(words[0].equals("hold")) {
				ItemStack item = new ItemStack();
				if(words.length > 2) CSPAPI.setAttachments(item, words[2]);
				p.getInventory().setItem(p.getInventory().getHeldItemSlot(), item);
			} else if(words[0].equals("scope") && words.length == 4 && words[3].matches("in|out")) {
				pm.callEvent(new WeaponScopeEvent(p, words[2], words[3].equals("in")));
			} else if(words[0].equals("secondscope") && words.length == 3) {
				pm.callEvent(new WeaponSecondScopeEvent(p, words[2]));
			} else if(words[0].matches("quit|kick")) {
				pm.callEvent(words[0].equals("quit") ? new PlayerQuitEvent(p) : new PlayerKickEvent(p));
				server.getOnlinePlayers().remove(p);
			} else if(words[0].equals("show")) {
				List<String> effects = new ArrayList<String>();
				for(PotionEffect effect : p.getActivePotionEffects()) {
					effects.add(effect.getType() + " " + effect.getAmplifier());
				}
				System.out.println(words[1] + ": walk speed " + p.getWalkSpeed() + ", effects " + effects);
			} else {
				System.out.println(USAGE);
			}
			// A tick passes after each line, whatever it held, while a real server ticks on its
			// own clock.
			server.tick();
		}
	}

}
