/*
 * Holds shared static text and settings: the plugin handle, the chat prefix, update and
 * missing-dependency messages, the permission prefix and the help command list with English and
 * German descriptions. All fields are set during class initialization, which reads the plugin's
 * version, so the plugin named "BravizoTools" must be registered before any field here is first
 * used.
 */
package de.Bravizo.Files;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

/**
 * helpText, helpLore_en and helpLore_de each hold 32 entries that line up by index, so "§3/rt <4 |
 * 8>" at index 17 pairs with the rotate description in both languages; a new command needs an
 * entry at the same position in all three.
 */
public class Variables {
	// Server
	public static Plugin plugin = Bukkit.getPluginManager().getPlugin("BravizoTools");
	/**
	 * Section-sign codes set chat colours: dark aqua for the name, white for the colon and grey
	 * for the message that follows the prefix.
	 */
	public static String prefix = "§3BravizoTools §f: §7";
	/**
	 * Each array is a series of chat lines, with the running version taken from the plugin
	 * description; update is the out-of-date notice and updated the current-version notice.
	 */
	public static String[] update = {"§7BravizoTools v." + Variables.plugin.getDescription().getVersion() + " is §4out of date§7!", "§7Download new version§f: §chttp://plugin-site.example/"};
	public static String[] updated = {"§aRunning §7BravizoTools v." + Variables.plugin.getDescription().getVersion() + "!", "§7Visit §ahttp://plugin-site.example/ §7to get more information"};

	// Missing dependencies
	public static String[] noMultiverse = {"§7Multiverse §4not found§7!", "§7Download§f: §chttp://multiverse.plugin-site.example/", "§7Disabling WorldSystem support."};
	/**
	 * These arrays hold one chat line per element and name the feature that is switched off when
	 * the dependency is absent.
	 */
	public static String[] noWorldEdit = {"§7Worldedit§f/§7FastAsyncWorldedit §4not found§7!", "§7Download§f: §chttp://fawe.plugin-site.example/", "§7Disabling TreeSystem support."};

	// Permissions
	public static String permission = "patheriatools.";

	// Commands
	public static String[] helpText = {"§3/back", "§3/bc", "§3/bc toggle", "§3/build", "§3/c", "§3/cslabs", "§3/curve help", "§3/fl", "§3/head <name>", "§3/ids", "§3/infotool", "§3/lineswop", "§3/nv", "§3/place", "§3/pw", "§3/pwt <command>", "§3/rp <radius> [blockID]", "§3/rt <4 | 8>", "§3/setspawn", "§3/spawn",
			"§3/setwarp <name>", "§3/warp <name>", "§3/speed", "§3/timelapse help", "§3/trees help", "§3/surround <blockID>", "§3/world help", "§3/update", "§3/ln", "§3/gradient help", "§3/plants help", "§3/pbiomes"};
	// Helptext list
	public static String[] helpLore_en = {"§7To go back", "§7To get blockchange item", "§7To toggle blockchange", "§7To get building items", "§7Show commandsave help page", "§7To toggle cleverslabs", "§7To show curve help page", "§7To get freeline item", "§7Get head of player", "§7To toggle block ids",
			"§7To load infotool", "§7To toggle lineswop", "§7To toggle nightvision", "§7To toggle your range", "§7To toggle particle selection", "§7To load powertool command", "§7Replace blocks with holding block \n §7[ or block ID ]", "§7Rotate and paste worldedit region \n§7[ 4x90° or 8x45° ]", "§7Set worldspawn",
			"§7Teleport to worldspawn", "§7To set warp point", "§7Teleport to warp", "§7To load speeditem", "§7To show timelapse help page", "§7To show treetools help page", "§7To surround lapis blocks with blockID", "§7To show world help page", "§7To update plugin", "§7Change language",
			"§7To show gradient help page", "§7To show plants help page", "§7To open BravizoBiomes interface"};
	// Helptext list
	public static String[] helpLore_de = {"§7Kehre zurück", "§7Um das Blockchange Tool zu laden", "§7Um Blockchange zu de-/aktivieren", "§7Um dein Bau-Inventar zu laden", "§7Zeigt dir gespeicherte Befehle", "§7Um Cleverslabs zu de-/aktivieren", "§7Zeigt dir die Curve Hilfe", "§7Lädt das Freeline Item", "§7Lade einen Spielerkopf",
			"§7De-/aktivere BlockIDs", "§7Lädt das Infotool", "§7De-/aktiviere den Lineswop", "§7Schalte Nachtsicht ein/aus", "§7Ändere deine Bau-Reichweite", "§7Schalte Partikel an/aus", "§7Um einen Powertool Befehl zu laden", "§7Ersetze Blöcke mit Block in deiner Hand \n §7[ oder block ID ]",
			"§7Rotiere and füge worldedit region ein \n§7[ 4x90° oder 8x45° ]", "§7Setzt den worldspawn", "§7Teleportiert dich zum worldspawn", "§7Setzt einen warp punkt", "§7Teleportiert dich zu einem Warp", "§7Um das Speedtool zu laden", "§7Zeigt dir Timelapse Hilfe an", "§7Zeigt dir BravizoTree Hilfe an",
			"§7Um Lapis Blöcke mit einer BlockID zu umhüllen", "§7Zeigt dir die Welten Hilfe", "§7Um das Plugin zu updaten!", "§7Um die Sprache zu ändern!", "§7Zeigt dir Gradient Hilfe an", "§7Zeigt dir Plants Hilfe an", "§7Öffnet das BravizoBiomes Inventar"};

	// Development
	public static boolean isAlpha = true;
}
