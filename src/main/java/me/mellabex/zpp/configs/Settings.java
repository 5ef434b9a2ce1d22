/*
 * Static name lists, each replaced whole by ConfigManager.reloadConfig and read by the Utils
 * membership checks.
 */
package me.mellabex.zpp.configs;

import java.util.ArrayList;
import java.util.List;

public class Settings {
	
	public static List<String> weaponList = new ArrayList<String>();
	public static List<String> secondScopeWeaponList = new ArrayList<String>();
	public static List<String> attachmentList = new ArrayList<String>();
	public static List<String> attachmentSingleScopeWeaponList = new ArrayList<String>();

}
