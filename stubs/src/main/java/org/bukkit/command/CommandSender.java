package org.bukkit.command;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Stand-in for Bukkit's CommandSender. A sender made without permissions (the console) has every
 * permission; messages sent to it are printed and kept.
 */
public class CommandSender {
	
	private final String name;
	private final Collection<String> permissions;
	private final List<String> messages = new ArrayList<String>();
	
	public CommandSender(String name, Collection<String> permissions) {
		this.name = name;
		this.permissions = permissions;
	}
	
	public boolean hasPermission(String permission) {
		return permissions == null || permissions.contains(permission);
	}
	
	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[to " + name + "] " + message);
	}
	
	public List<String> getMessages() {
		return messages;
	}

}
