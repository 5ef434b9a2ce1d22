/*
 * Runs the plug-in end to end: start builds a Server over a per-test folder and loads the plug-in,
 * the helpers fire CrackShot and CrackShotPlus events through its PluginManager or set the held
 * item's attachments, and state() renders a player as text for exact comparison. Zooming in is
 * expected to show only after server.tick() runs the tasks due on that tick, and zooming out at
 * once. Main.zoomedInPlayers and Settings.weaponList are static and outlive a test, but each
 * Player gets a random UUID, so entries left by an earlier test never match a new player.
 */
package me.mellabex.zpp;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import com.shampaggon.crackshot.events.WeaponScopeEvent;

import me.DeeCaaD.CrackShotPlus.CSPAPI;
import me.DeeCaaD.CrackShotPlus.Events.WeaponSecondScopeEvent;
import me.mellabex.zpp.configs.Settings;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Each test loads the plug-in from plugin.yml through the stand-in server, as a server does.
class ZPPTest {
	
	/**
	 * Expected state() of a zoomed-in player; SLOW precedes JUMP because Player keeps effects in
	 * an EnumMap, iterated in declaration order SPEED, SLOW, JUMP.
	 */
	private static final String IN = "in -0.001 SLOW 12 JUMP 128";
	/**
	 * A fresh Player renders as this: not in the zoomed set, walk speed 0.2F printed as 0.2, no
	 * effects.
	 */
	private static final String OUT = "out 0.2";
	
	/**
	 * JUnit gives each test its own folder, so a config.yml written by one test is never seen by
	 * another.
	 */
	@TempDir
	Path folder;
	
	private Server server;
	/**
	 * JUnit makes a new instance for each test, so p is a new Player every time.
	 */
	private final Player p = new Player("bob", List.of("zpp.use"));
	
	/**
	 * Must run before any other helper, as server is null until then; false leaves CrackShotPlus
	 * off the enabled list.
	 */
	private void start(boolean crackShotPlus) throws Exception {
		server = new Server(folder, crackShotPlus);
		server.load();
	}
	
	private void call(Event e) {
		server.getPluginManager().callEvent(e);
	}
	
	private void scope(Player p, String weaponTitle, boolean zoomIn) {
		call(new WeaponScopeEvent(p, weaponTitle, zoomIn));
	}
	
	private void secondScope(Player p, String weaponTitle) {
		call(new WeaponSecondScopeEvent(p, weaponTitle));
	}
	
	/**
	 * Attachments are tied to the item object, so each call makes a new item and puts it in slot
	 * 0, the slot the inventory reports as held.
	 */
	private static void hold(Player p, String attachments) {
		ItemStack item = new ItemStack();
		CSPAPI.setAttachments(item, attachments);
		p.getInventory().setItem(p.getInventory().getHeldItemSlot(), item);
	}
	
	private static String state(Player p) {
		String state = (Main.zoomedInPlayers.contains(p.getUniqueId()) ? "in " : "out ") + p.getWalkSpeed();
		for(PotionEffect effect : p.getActivePotionEffects()) {
			state += " " + effect.getType() + " " + effect.getAmplifier();
		}
		return state;
	}
	
	@Test
	void enableWritesDefaultsKeepsEditedValuesAndSkipsSecondScopeWithoutCrackShotPlus() throws Exception {
		// Must follow plugins/<name in plugin.yml>, the data folder Server.load builds; writing it
		// before start lets enabling see the edit.
		Path config = folder.resolve("plugins/ZPP/config.yml");
		Files.createDirectories(config.getParent());
		Files.writeString(config, "settings:\n  weapon-list: [mine]\n");
		start(false);
		
		String written = Files.readString(config);
		// Keys missing from the hand-written file must appear after enabling, while its own
		// weapon-list stays as written.
		for(String key : List.of("second-scope-weapon-list:", " attachment-list:", "single-scope-weapon-list:", "on-reload: '&e")) {
			assertTrue(written.contains(key), key);
		}
		assertEquals(List.of("mine"), Settings.weaponList);
		
		// The event still reaches the listeners, so staying OUT after a tick shows nothing acts on
		// it without CrackShotPlus.
		secondScope(p, "csp_example_weapon");
		server.tick();
		assertEquals(OUT, state(p));
	}
	
	@Test
	void reloadRereadsConfigOnlyOnReloadWithPermission() throws Exception {
		start(true);
		Path config = folder.resolve("plugins/ZPP/config.yml");
		// The replace relies on the list being dumped in block style, one "- item" a line.
		Files.writeString(config, Files.readString(config).replace("- example_weapon2", "- edited"));
		Player admin = new Player("admin", List.of("zpp.reload"));
		
		// None of these may reread the file or send anything: p lacks zpp.reload, and admin gives
		// no subcommand or only help.
		server.dispatchCommand(p, "zpp reload");
		server.dispatchCommand(admin, "zpp");
		server.dispatchCommand(admin, "zpp help");
		assertTrue(admin.getMessages().isEmpty() && p.getMessages().isEmpty());
		assertFalse(Settings.weaponList.contains("edited"));
		
		server.dispatchCommand(admin, "zpp reload");
		assertEquals(List.of("\u00a7eConfiguration has been reloaded."), admin.getMessages());
		assertEquals(List.of("example_weapon", "edited"), Settings.weaponList);
	}
	
	@Test
	void scopeZoomsListedWeaponInAfterATickAndOutAtOnce() throws Exception {
		start(true);
		// Only the amplifier 1 shows in state(); this server never counts the duration down.
		p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 200, 1, false, false));
		scope(p, "example_weapon", true);
		assertEquals(OUT + " SPEED 1", state(p));
		server.tick();
		assertEquals(IN, state(p));
		scope(p, "example_weapon", false);
		assertEquals(OUT + " SPEED 1", state(p));
		
		// Neither a player without zpp.use nor a weapon outside weapon-list zooms, even after a
		// tick.
		Player withoutUse = new Player("amy", List.of());
		scope(withoutUse, "example_weapon", true);
		scope(p, "unlisted_weapon", true);
		server.tick();
		assertEquals(OUT, state(withoutUse));
		assertEquals(OUT + " SPEED 1", state(p));
	}
	
	@Test
	void secondScopeTogglesAndFirstScopeEndsIt() throws Exception {
		start(true);
		// Each second-scope event flips the zoom: on after a tick, off at once.
		secondScope(p, "csp_example_weapon");
		assertEquals(OUT, state(p));
		server.tick();
		assertEquals(IN, state(p));
		secondScope(p, "csp_example_weapon");
		assertEquals(OUT, state(p));
		
		secondScope(p, "csp_example_weapon");
		server.tick();
		// csp_example_weapon is not in weapon-list, so this zoom-in is expected only to end the
		// second-scope zoom.
		scope(p, "csp_example_weapon", true);
		server.tick();
		assertEquals(OUT, state(p));
	}
	
	@Test
	void listedAttachmentZoomsWithFirstOrSecondScope() throws Exception {
		start(true);
		hold(p, "csp_example_attachment");
		scope(p, "csp_att_example_weapon", true);
		server.tick();
		assertEquals(IN, state(p));
		scope(p, "csp_att_example_weapon", false);
		assertEquals(OUT, state(p));
		
		// One listed attachment among several is enough; a first-scope zoom-in then ends the
		// attachment zoom without a tick.
		hold(p, "x,csp_example_attachment");
		secondScope(p, "other_weapon");
		server.tick();
		assertEquals(IN, state(p));
		scope(p, "other_weapon", true);
		assertEquals(OUT, state(p));
		
		hold(p, "x,y");
		secondScope(p, "other_weapon");
		server.tick();
		assertEquals(OUT, state(p));
	}
	
	@Test
	void quitKickAndDisableZoomOutAndQuitAndKickResetFlags() throws Exception {
		start(true);
		Player kicked = new Player("amy", List.of("zpp.use"));
		hold(kicked, "csp_example_attachment");
		// p zooms by a weapon's second scope, kicked by a held attachment's; both are in after the
		// tick.
		secondScope(p, "csp_example_weapon");
		secondScope(kicked, "other_weapon");
		server.tick();
		
		call(new PlayerQuitEvent(p));
		call(new PlayerKickEvent(kicked));
		assertEquals(OUT, state(p));
		assertEquals(OUT, state(kicked));
		// get(0) throws for a key never set, so these also prove the flags were written as false.
		assertFalse(p.getMetadata("isSecondZoomIn").get(0).asBoolean());
		assertFalse(kicked.getMetadata("isAttachmentSecondZoomIn").get(0).asBoolean());
		
		// Players made here are not online until added, so p is added before disabling.
		server.getOnlinePlayers().add(p);
		scope(p, "example_weapon", true);
		server.tick();
		server.disable();
		assertEquals(OUT, state(p));
	}

}
