package org.bukkit.command;

/**
 * Stand-in for Bukkit's CommandExecutor: what a plug-in sets on its command.
 */
public interface CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);

}
