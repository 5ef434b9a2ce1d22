/*
 * Handles the zpp command: only the reload subcommand, from a sender holding zpp.reload, rereads
 * the configuration and replies.
 */
package me.mellabex.zpp.commands;

import me.mellabex.zpp.Main;
import me.mellabex.zpp.configs.Messages;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class ZPPReload implements CommandExecutor {
	
	static Main main;
	
	public ZPPReload(Main main) {
		this.main = main;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String cmdName, String[] args) {
		if(args.length > 0) {
			if(args[0].equalsIgnoreCase("reload")) {
				if(sender.hasPermission("zpp.reload")) {
					main.getConfigManager().reloadConfig();
					sender.sendMessage(Messages.onReload);
				}
			}
		}
		// Returns true in every case, so Bukkit never shows usage text and other input is ignored
		// silently.
		return true;
	}

}
