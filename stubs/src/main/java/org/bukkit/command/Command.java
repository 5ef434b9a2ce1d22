package org.bukkit.command;

/**
 * Stand-in for Bukkit's Command: handed to an executor, of which the plug-in reads nothing.
 */
public class Command {

}
