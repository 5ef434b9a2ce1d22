/*
 * Loads the plugin configuration into the static Settings lists and Messages text. createDefaults
 * registers the defaults, copies them into the file, saves it, then loads. reloadConfig rereads
 * the file from disk and replaces every static list.
 */
package me.mellabex.zpp.utils;

import java.util.Arrays;

import me.mellabex.zpp.Main;
import me.mellabex.zpp.configs.Messages;
import me.mellabex.zpp.configs.Settings;

public class ConfigManager {
	
	static Main main;
	
	public ConfigManager(Main main) {
		this.main = main;
	}
	
	public void createDefaults() {
		addDefault("settings.weapon-list", Arrays.asList("example_weapon", "example_weapon2"));
		addDefault("settings.second-scope-weapon-list", Arrays.asList("csp_example_weapon", "csp_example_weapon2"));
		addDefault("settings.attachment-list", Arrays.asList("csp_example_attachment", "csp_example_attachment2"));
		addDefault("settings.attachment-single-scope-weapon-list", Arrays.asList("csp_att_example_weapon", "csp_att_example_weapon2"));
		addDefault("messages.on-reload", "&eConfiguration has been reloaded.");
		
		// copyDefaults writes missing keys into the saved file, while keys the user has already
		// set keep their values.
		main.getConfig().options().copyDefaults(true);
		main.saveConfig();
		reloadConfig();
	}
	
	public void addDefault(String path, Object value) {
		main.getConfig().addDefault(path, value);
	}

	public void reloadConfig() {
		main.reloadConfig();
		
		Settings.weaponList = main.getConfig().getStringList("settings.weapon-list");
		Settings.secondScopeWeaponList = main.getConfig().getStringList("settings.second-scope-weapon-list");
		Settings.attachmentList = main.getConfig().getStringList("settings.attachment-list");
		Settings.attachmentSingleScopeWeaponList = main.getConfig().getStringList("settings.attachment-single-scope-weapon-list");
		// Replaces each & with the section sign Bukkit uses for colours, so "&eConfiguration..."
		// becomes "§eConfiguration...".
		Messages.onReload = main.getConfig().getString("messages.on-reload").replace("&", "\u00a7");
	}

}
