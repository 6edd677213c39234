/*
 * Keeps the plugin's chat messages in a YAML file under plugins/BravizoTools, in German and
 * English, each under its own top-level section. setup writes every built-in text into the
 * in-memory configuration under "de." or "en." keys and then calls save once to write it to disk.
 * getGerman and getEnglish read one key from that configuration and turn each '&' into '§', which
 * Minecraft reads as the start of a colour code. The two fields are shared by every method, so
 * what the getters return is whatever the configuration holds at that moment. That is the file's
 * state when the instance was built, plus any setup calls since.
 */
package de.Bravizo.Files;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Each instance opens and parses the file on its own, so two instances keep separate in-memory
 * copies. save writes the whole configuration, so the instance that saves last decides what is on
 * disk.
 */
public class Languagez {

	/**
	 * The relative path is resolved against the process working directory, not against any plugin
	 * data-folder object, so the file's real location depends on where the server was started.
	 */
	public File LanguageFile = new File("plugins/BravizoTools", "language.yml");
	/**
	 * Java runs field initializers in the order they are written, so LanguageFile is already set
	 * when this line runs; swapping the two lines would pass null. Bukkit's loadConfiguration
	 * returns an empty configuration for an absent file instead of throwing, so a fresh install
	 * only gets texts once setup has run.
	 */
	public YamlConfiguration LanguageCfg = YamlConfiguration.loadConfiguration(LanguageFile);
	
	/**
	 * Writes the full in-memory configuration to LanguageFile, replacing the file's contents
	 * rather than merging with them.
	 */
	public void save() {
		try {
			LanguageCfg.save(LanguageFile);
		} catch (IOException io) {
			// The exception is only printed and not rethrown, so neither setup nor any other
			// caller learns that the write failed. The in-memory values stay usable for the
			// current run, but they are lost on the next load.
			io.printStackTrace();
		}
	}
	
	/**
	 * Sets every built-in text, German first and then English, and each call replaces whatever
	 * value the loaded file had for that key. Hand edits to these keys in language.yml are
	 * therefore undone whenever setup runs, while keys that setup never names are kept. The file
	 * is written only once, after all values are set.
	 */
	public void setup() {
		//GERMAN	
			LanguageCfg.set("de." + "alpha", "Dieses Feature ist in der Alpha Version nicht enthalten!");
			LanguageCfg.set("de." + "noPermission", "Du hast keine Rechte für diesen Befehl!");
			LanguageCfg.set("de." + "noConsole", "Befehl nicht für die Konsole geeignet!");
			LanguageCfg.set("de." + "notEnabled", "System ist nicht aktiviert!"); //config
			LanguageCfg.set("de." + "alphaNumeric", "Nur Buchstaben und Zahlen erlaubt!");
			LanguageCfg.set("de." + "notOnline", "Spieler nicht gefunden!");
			LanguageCfg.set("de." + "undo", "Undo erfolgreich!");
			LanguageCfg.set("de." + "noUndo", "Du kannst nichts rückgängig machen!");
			LanguageCfg.set("de." + "notTeleported", "Du wurdest noch nicht teleportiert!");
			LanguageCfg.set("de." + "sucTeleported", "Du wurdest teleportiert!");
			LanguageCfg.set("de." + "setBuild", "Bau Inventar geladen!");
			// The '&e' here becomes '§e' in the getters, so "&e/build create" comes out as
			// "§e/build create", showing the command in yellow after the plain text.
			LanguageCfg.set("de." + "noBuild", "Kein Bau Inventar gesetzt - &e/build create");
			
			LanguageCfg.set("de." + "noCommands", "Du hast noch keine Befehle gespeichert!");
			LanguageCfg.set("de." + "alreadyCommands", "Name 'List' existiert bereits!");
			LanguageCfg.set("de." + "failCommands", "Befehl muss mit einem '/' anfangen!");
			LanguageCfg.set("de." + "notFoundCommands", "Befehl nicht gefunden!");
			
			// The value ends with a space and carries no name, so on its own it is only the
			// opening of a sentence.
			LanguageCfg.set("de." + "getHead", "Du hast nun den Kopf von ");
			
			LanguageCfg.set("de." + "setWarp", "Warp hinzugefügt!");
			LanguageCfg.set("de." + "sucWarp", "Du wurdest teleportiert: ");
			LanguageCfg.set("de." + "noWarp", "Warp existiert nicht!");
			LanguageCfg.set("de." + "failWarp", "Es gibt noch keine Warps.");
			
			LanguageCfg.set("de." + "setSpawn", "Spawn erfolgreich gesetzt!");
			LanguageCfg.set("de." + "sucSpawn", "Du wurdest zum Weltenspawn teleportiert!");
			// The coordinates in brackets are plain text inside the value and are never parsed as
			// a location.
			LanguageCfg.set("de." + "noSpawn", "Spawn wurde noch nicht gesetzt! Teleportation zu [0, 80, 0]...");

			//worldmanager
			LanguageCfg.set("de." + "addPlayerWorld", "% hinzugefügt zur Welt ");
			LanguageCfg.set("de." + "removePlayerWorld", "% entfernt von Welt ");
			LanguageCfg.set("de." + "createWorld", "&aWelt % wurde erstellt!");
			LanguageCfg.set("de." + "deleteWorld", "&4Welt % wurde gelöscht!");
			LanguageCfg.set("de." + "linkedWorld", "&aWelt &7% &awurde verlinkt!");
			// replaceAll changes every '&' in a value, not only colour-code pairs. A link whose
			// query string held an '&' would therefore have it turned into '§' as well; the
			// example link here has none.
			LanguageCfg.set("de." + "linkWorld", "&cDu musst einen Link angeben! &7[z.B. http://mediafire.com/map.zip]");
			LanguageCfg.set("de." + "setItemWorld", "Welt Item wurde gesetzt!");
			LanguageCfg.set("de." + "alreadyWorld", "Welt % existiert bereits!");
			LanguageCfg.set("de." + "noWorld", "Welt % existiert nicht!");
			LanguageCfg.set("de." + "noDeleteWorld", "Welt 'world' kann nicht gelöscht werden!");
			LanguageCfg.set("de." + "alreadyPlayerWorld", "Spieler hat bereits Rechte auf dieser Welt!");
			LanguageCfg.set("de." + "noPlayerWorld", "Spieler hat keine Rechte auf dieser Welt!");
			LanguageCfg.set("de." + "noPermWorld", "Du hast keine Rechte diese Welt zu betreten!");
			LanguageCfg.set("de." + "gravityWorld", "Welt Gravitation&f: &e");
			// Where a set call sits has no effect on the result, because keys are flat paths. This
			// key is grouped with the world messages in German but with the StaffTools messages in
			// English, and both still end up under their own language section.
			LanguageCfg.set("de." + "throughWorldCurve", "Du kannst keine Curve zwischen Welten erstellen!");
			
			//StaffTools
			LanguageCfg.set("de." + "getInfotool", "Infotool geladen!");
			// Besides the '&' colour pairs, the value holds '*', '#' and the letters x, y and z as
			// literal text. After the getters run it reads "ID §e*:# §7[§8x§f, …]", and the
			// markers are still in place.
			LanguageCfg.set("de." + "sendInfotool", "ID &e*:# &7[&8x&f, &8y&f, &8z&7]");
			LanguageCfg.set("de." + "clickInfotool", "Bitte klicke auf einen Block!");
			LanguageCfg.set("de." + "clickCurve", "Klicke mit einem Block, um das Material zu setzen!");
			LanguageCfg.set("de." + "directCurve", "Direkte Linie erstellt!");
			LanguageCfg.set("de." + "gravityCurve", "Gravitation zur Kurve berechnet!");
			LanguageCfg.set("de." + "posCurve", "# hinzugefügt!");
			LanguageCfg.set("de." + "setCurve", "Kurve erstellt!");
			LanguageCfg.set("de." + "getCurve", "Curvetool geladen");
			LanguageCfg.set("de." + "addCurve", "Bitte füge mindestens zwei Positionen hinzu!");
			LanguageCfg.set("de." + "noBlockCurve", "Nur Blöcke erlaubt!");
			LanguageCfg.set("de." + "nightvision", "Nightvision&f: ");
			LanguageCfg.set("de." + "powertool", "Powertool geladen&f: &e");
			LanguageCfg.set("de." + "normalRange", "Bau Reichweite &enormal&7!");
			// The '#' is another marker that passes through the getters unchanged.
			LanguageCfg.set("de." + "farRange", "Bau Reichweite auf &e# Blöcke &7gesetzt!");
			LanguageCfg.set("de." + "noBlockRange", "Bitte halte einen Block in der Hand!");
			
			//NoWorldEdit
			LanguageCfg.set("de." + "waitingManager", "MainManager &cwird ausgeführt&f... &7versuche es später erneut!");
			LanguageCfg.set("de." + "undoManager", "Undo erfolgreich!");
			LanguageCfg.set("de." + "rotateManager", "Rotation # Grad erfolgreich ausgeführt! /rt * um den Vorgang rückgängig zu machen");
			LanguageCfg.set("de." + "getSpeed", "Speedtool geladen!");
			LanguageCfg.set("de." + "setSpeed", "Speed&f: &e");
			
			//Bravizo Trees
			LanguageCfg.set("de." + "sign1Trees", "&8rightclick to");
			LanguageCfg.set("de." + "sign2Trees", "&8select trees");
			LanguageCfg.set("de." + "destroyTrees", "&eSchleiche &7um das Schild zu zerstören!");
			LanguageCfg.set("de." + "rotationTrees", "Tree Rotation&f: &e");
			LanguageCfg.set("de." + "offsetTrees", "Tree yOffset&f: &e");
			LanguageCfg.set("de." + "noTrees", "Keine Bäume.");
			LanguageCfg.set("de." + "itemTrees", "&2Klicke &azum Hinzufügen &f| &4/trees finish &czum beenden");
			LanguageCfg.set("de." + "packageAddTrees", "&2Tree wurde hinzugefügt!");
			LanguageCfg.set("de." + "brushTrees", "Treebrush geladen!");
			LanguageCfg.set("de." + "waitTrees", "&cTreeManager arbeitet &f- &7bitte warten...");
			LanguageCfg.set("de." + "settingupTrees", "Bäume werden aufgesetzt &f- &cbitte warten...");
			LanguageCfg.set("de." + "stayTrees", "Stelle dich auf einen Gold/Emerald Block in der 'BravizoTrees' Welt");
			LanguageCfg.set("de." + "deleteTrees", "&4Bäume gelöscht!");
			LanguageCfg.set("de." + "noFoundTrees", "&cBäume sind nicht vorhanden!");
			
			//BravizoWater
			LanguageCfg.set("de." + "setWater", "Wasser Abgrenzungen erstellt!");
			LanguageCfg.set("de." + "failWater", "Bitte stelle dich auf einen Lapis Block!");
			
			//Slab
			LanguageCfg.set("de." + "cSlabs", "CleverSlabs&f: ");

			//LineSwop
			LanguageCfg.set("de." + "lineSwop", "LineSwop&f: ");
			
			//Build Muster
			LanguageCfg.set("de." + "blockChange", "BlockChange&f: ");
			LanguageCfg.set("de." + "getBlockChange", "BlockChange geladen!");
			
			//Time Lapse
			LanguageCfg.set("de." + "posTimelapse", "Timelapse # &7gesetzt!");
			LanguageCfg.set("de." + "startTimelapse", "Timelapse gestartet... bitte warten!");
			LanguageCfg.set("de." + "endTimelapse", "Timelapse beendet! &e/timelapse undo &7rückgängig machen");
			LanguageCfg.set("de." + "setPosTimelapse", "Bitte setze pos1 und pos2!");
			LanguageCfg.set("de." + "getTimelapse", "TimelapseTool geladen!");
			LanguageCfg.set("de." + "clickTimelapse", "Rechtsklicke Blöcke um eine Timelapse zu starten!");
			LanguageCfg.set("de." + "nextTimelapse", "&2Klicke Block in Hand zum weiteren Starten &f| &e/timelapse finish &7zum beenden");
			LanguageCfg.set("de." + "noBlocksTimelapse", "Keine Blöcke ausgewählt!");
			// The dots in "100.000.000" are inside the value, not the key. Only paths are split
			// into sections, so this text stays one string.
			LanguageCfg.set("de." + "maxBlocksTimelapse", "&cMaximale Blockzahl &7[>100.000.000] erreicht! Timelapse wird gestoppt...");

			LanguageCfg.set("de." + "buildInventory", "Bau-Inventar gespeichert!");
			LanguageCfg.set("de." + "settingsInventory", "Einstellungen gespeichert!");
			
			//Particlez
			LanguageCfg.set("de." + "particleWand", "ParticleWand&f: ");
			
			// Like cSlabs, the German value stops at "&f: ", while its English counterpart adds
			// "turned" and a trailing "&e".
			LanguageCfg.set("de." + "sendIds", "ItemIDs&f: ");
			
			//Freeline
			LanguageCfg.set("de." + "getFreeline", "FreelineTool geladen!");
			LanguageCfg.set("de." + "noFreeline", "Erstelle zuerst eine Freeline!");
			LanguageCfg.set("de." + "setFreeline", "Freeline Material gesetzt! &e/fl undo &7um Line rückgängig zu machen!");
			LanguageCfg.set("de." + "startFreeline", "Freeline wird berechnet... Bewege dich, um die Line zu erstellen!");
			LanguageCfg.set("de." + "noBlockFreeline", "Nur Blöcke erlaubt!");
			LanguageCfg.set("de." + "stopFreeline", "Freeline pausiert... Klicke Tool um Line hinzuzufügen - Klicke Blöcke, um das Material zu setzen.");
			
			//Edits
			LanguageCfg.set("de." + "changeLanguage", "Sprache geändert&f: &e");
			
			//Bau Gadgets
			LanguageCfg.set("de." + "alreadyGradient", "Gradient Farbe wurde bereits gesetzt!");
			LanguageCfg.set("de." + "firstGradient", "Erste Gradienten Farbe wurde gesetzt!");
			LanguageCfg.set("de." + "secondGradient", "Zweite Gradienten Farbe wurde gesetzt!");
			LanguageCfg.set("de." + "paletteGradient", "Farbpalette wurde an deiner Position erstellt!");
			LanguageCfg.set("de." + "notFoundGradient", "Gradient Farbe wurde nicht erkannt!");
			LanguageCfg.set("de." + "customGradient", "Gradient Verlauf gespeichert!");
			LanguageCfg.set("de." + "deleteGradient", "Gradient Verlauf gelöscht!");
			LanguageCfg.set("de." + "maskGradient", "Gradient mask gesetzt!");
			LanguageCfg.set("de." + "oneColorGradient", "Gradient einfarbig gesetzt!");
			LanguageCfg.set("de." + "sizeGradient", "Grösse gesetzt&f: &e");
			LanguageCfg.set("de." + "randomGradient", "Random gesetz&f: &e");
			LanguageCfg.set("de." + "customItemGradient", "Rechtsklicke Blöcke, um sie zum Farbverlauf hinzuzufügen &e/gradient custom save &7um den Farbverlauf zu speichern");
			LanguageCfg.set("de." + "loadGradient", "GradientTool geladen!");
			LanguageCfg.set("de." + "addGradient", "Farbe zum Verlauf hinzugefügt!");
			LanguageCfg.set("de." + "noMaskGradient", "Keine Maske gesetzt!");
			
			// The German section sets normalTime and setTime; the English section sets both keys
			// too, so lookups in either language find them after setup.
			LanguageCfg.set("de." + "normalTime", "Zeit läuft wieder normal!");
			LanguageCfg.set("de." + "setTime", "Zeit wurde auf &e# &7gesetzt!");
			
			LanguageCfg.set("de." + "loadPlants", "PlantTool wurde geladen!");
			LanguageCfg.set("de." + "maskPlants", "Plants Mask wurde gesetzt!");
			LanguageCfg.set("de." + "dirPlants", "Plants direction geändert!");
			LanguageCfg.set("de." + "noPlants", "&e/plants edit &7um Plants hinzuzufügen");
			LanguageCfg.set("de." + "randomPlants", "Plants random&f: &e!");
			LanguageCfg.set("de." + "pBiomes", "Biom ausgewählt&f: &e");
			LanguageCfg.set("de." + "nopBiomes", "Kein Biom ausgewählt!");
			
			
			
		//ENGLISH
			LanguageCfg.set("en." + "alpha", "This feature is not available in the alpha version!");
			LanguageCfg.set("en." + "noPermission", "You don't have permission to use this command!");
			LanguageCfg.set("en." + "noConsole", "No console use!");
			LanguageCfg.set("en." + "notEnabled", "System is not enabled in config");
			LanguageCfg.set("en." + "alphaNumeric", "Only alphanumeric characters allowed!");
			LanguageCfg.set("en." + "notOnline", "Player not found!");
			LanguageCfg.set("en." + "undo", "Undo done!");
			LanguageCfg.set("en." + "noUndo", "Nothing left to undo!");
			LanguageCfg.set("en." + "notTeleported", "You have not been teleported yet!");
			LanguageCfg.set("en." + "sucTeleported", "You have been teleported!");
			LanguageCfg.set("en." + "setBuild", "Build Inventory loaded!");
			LanguageCfg.set("en." + "noBuild", "No building inventory set - &e/build create");
			
			LanguageCfg.set("en." + "noCommands", "You have not saved any commands yet!");
			LanguageCfg.set("en." + "alreadyCommands", "Name 'List' already exists!");
			LanguageCfg.set("en." + "failCommands", "Command needs to start with a '/'");
			LanguageCfg.set("en." + "notFoundCommands", "Command name not found!");
			
			LanguageCfg.set("en." + "getHead", "You got the head from ");
			
			LanguageCfg.set("en." + "setWarp", "Warp successfully added!");
			LanguageCfg.set("en." + "sucWarp", "You have been teleported to ");
			LanguageCfg.set("en." + "noWarp", "Warp does not exist!");
			LanguageCfg.set("en." + "failWarp", "There are no current warps.");
			
			LanguageCfg.set("en." + "setSpawn", "Spawn successfully set!");
			LanguageCfg.set("en." + "sucSpawn", "You have been teleported to the worldspawn!");
			LanguageCfg.set("en." + "noSpawn", "Spawn not set! Teleporting to [0, 80, 0]...");

			//worldmanager
			LanguageCfg.set("en." + "addPlayerWorld", "% added to World ");
			LanguageCfg.set("en." + "removePlayerWorld", "% removed from World ");
			LanguageCfg.set("en." + "createWorld", "&aWorld % successfully created!");
			// The colour pair "&4" at the start is converted like any other, giving "§4World %
			// sucessfully deleted!" with '%' still in place.
			LanguageCfg.set("en." + "deleteWorld", "&4World % sucessfully deleted!");
			LanguageCfg.set("en." + "linkedWorld", "&aWorld &7% &alinked!");
			LanguageCfg.set("en." + "linkWorld", "&cPlease insert a link! &7[e.g. http://mediafire.com/map.zip]");
			LanguageCfg.set("en." + "setItemWorld", "World Item successfully set!");
			LanguageCfg.set("en." + "alreadyWorld", "World % already exists!");
			LanguageCfg.set("en." + "noWorld", "World % does not exist!");
			LanguageCfg.set("en." + "noDeleteWorld", "Cannot delete World 'world'!");
			LanguageCfg.set("en." + "alreadyPlayerWorld", "Player has already access to this world!");
			LanguageCfg.set("en." + "noPlayerWorld", "Player has no access to this world!");
			LanguageCfg.set("en." + "noPermWorld", "You do not have permission to enter this world!");
			LanguageCfg.set("en." + "gravityWorld", "World gravity&f: &e");
			
			//StaffTools
			LanguageCfg.set("en." + "getInfotool", "Infotool loaded!");
			LanguageCfg.set("en." + "sendInfotool", "ID &e*:# &7[&8x&f, &8y&f, &8z&7]");
			LanguageCfg.set("en." + "clickInfotool", "Please click on a block!");
			LanguageCfg.set("en." + "clickCurve", "Click with a block to set material!");
			// This is the English counterpart of the throughWorldCurve key set among the German
			// world messages.
			LanguageCfg.set("en." + "throughWorldCurve", "Cannot create a curve between worlds!");
			LanguageCfg.set("en." + "directCurve", "Direct line created!");
			LanguageCfg.set("en." + "gravityCurve", "Gravity added to curve!");
			LanguageCfg.set("en." + "posCurve", "# added!");
			LanguageCfg.set("en." + "setCurve", "Curve created!");
			LanguageCfg.set("en." + "getCurve", "Curvetool loaded");
			LanguageCfg.set("en." + "addCurve", "Please add at least two positions!");
			LanguageCfg.set("en." + "noBlockCurve", "Only blocks allowed!");
			LanguageCfg.set("en." + "nightvision", "Nightvision&f: ");
			LanguageCfg.set("en." + "powertool", "Powertool loaded&f: &e");
			LanguageCfg.set("en." + "normalRange", "Your building range is set to &enormal&7!");
			LanguageCfg.set("en." + "farRange", "Building range extended to &e# Blocks&7!");
			LanguageCfg.set("en." + "noBlockRange", "Please hold a block!");
			
			//NoWorldEdit
			LanguageCfg.set("en." + "waitingManager", "MainManager &cwaiting&f... &7try again later!");
			LanguageCfg.set("en." + "undoManager", "Undo done!");
			// The '#' and '*' in this value are not replaced by this class, so "/rt *" reaches the
			// caller exactly as written.
			LanguageCfg.set("en." + "rotateManager", "Rotation # degrees done! /rt * to undo");
			LanguageCfg.set("en." + "getSpeed", "Speedtool loaded!");
			LanguageCfg.set("en." + "setSpeed", "Speed&f: &e");
			
			//Bravizo Trees
			LanguageCfg.set("en." + "sign1Trees", "&8rightclick to");
			LanguageCfg.set("en." + "sign2Trees", "&8select trees");
			LanguageCfg.set("en." + "destroyTrees", "&eSneak &7to destroy sign!");
			LanguageCfg.set("en." + "rotationTrees", "Tree rotation&f: &e");
			LanguageCfg.set("en." + "offsetTrees", "Tree yOffset&f: &e");
			LanguageCfg.set("en." + "noTrees", "No trees found.");
			LanguageCfg.set("en." + "itemTrees", "&2Click &ato add &f| &4/trees finish &cto finish");
			LanguageCfg.set("en." + "packageAddTrees", "&2Tree added!");
			LanguageCfg.set("en." + "brushTrees", "Treebrush loaded!");
			LanguageCfg.set("en." + "waitTrees", "&cTreeManager working &f- &7please wait...");
			LanguageCfg.set("en." + "settingupTrees", "Setting up trees &f- &cplease wait...");
			LanguageCfg.set("en." + "stayTrees", "Walk on a gold/emerald block in the 'BravizoTrees' World");
			LanguageCfg.set("en." + "deleteTrees", "&4Trees deleted!");
			LanguageCfg.set("en." + "noFoundTrees", "&cNo trees found!");
			
			//BravizoWater
			LanguageCfg.set("en." + "setWater", "Surround barriers created!");
			LanguageCfg.set("en." + "failWater", "Please walk on a lapis block!");
			
			//Slab
			LanguageCfg.set("en." + "cSlabs", "CleverSlabs turned&f: &e");
			
			//LineSwop
			LanguageCfg.set("en." + "lineSwop", "LineSwop turned&f: &e");
			
			//Build Muster
			LanguageCfg.set("en." + "blockChange", "BlockChange turned&f: &e");
			LanguageCfg.set("en." + "getBlockChange", "BlockChange loaded!");
			
			//Time Lapse
			LanguageCfg.set("en." + "posTimelapse", "Timelapse # &7set!");
			LanguageCfg.set("en." + "startTimelapse", "Timelapse started... please wait!");
			LanguageCfg.set("en." + "endTimelapse", "Timelapse finished! &e/timelapse undo &7to undo");
			LanguageCfg.set("en." + "setPosTimelapse", "You have to set pos1 and pos2!");
			LanguageCfg.set("en." + "getTimelapse", "TimelapseTool loaded!");
			LanguageCfg.set("en." + "clickTimelapse", "Rightclick blocks to start timelapse!");
			LanguageCfg.set("en." + "nextTimelapse", "&2Click block in hand to start next &f| &e/timelapse finish &7to finish");
			LanguageCfg.set("en." + "noBlocksTimelapse", "No blocks selected!");
			// This matches the German maxBlocksTimelapse text, with the same bracketed number kept
			// as plain text.
			LanguageCfg.set("en." + "maxBlocksTimelapse", "&cMax Blocks &7[>100.000.000] reached! Stopping Timelapse...");

			LanguageCfg.set("en." + "buildInventory", "Build Inventory saved!");
			LanguageCfg.set("en." + "settingsInventory", "Settings saved!");
			
			LanguageCfg.set("en." + "particleWand", "ParticleWand turned&f: &e");
			
			LanguageCfg.set("en." + "sendIds", "ItemIDs turned&f: &e");
			
			//Freeline
			LanguageCfg.set("en." + "getFreeline", "FreelineTool loaded!");
			LanguageCfg.set("en." + "noFreeline", "Create a freeline first!");
			LanguageCfg.set("en." + "setFreeline", "Freeline material set! &e/fl undo &7to undo!");
			LanguageCfg.set("en." + "startFreeline", "Freeline calculating... Move to create line!");
			LanguageCfg.set("en." + "noBlockFreeline", "Only blocks allowed!");
			LanguageCfg.set("en." + "stopFreeline", "Freeline paused... Click tool to continue - Click block to set line.");
			
			//Edits
			LanguageCfg.set("en." + "changeLanguage", "Language changed&f: &e");
			
			//Bau Gadgets
			LanguageCfg.set("en." + "alreadyGradient", "Gradient color already set!");
			LanguageCfg.set("en." + "firstGradient", "First gradient color set!");
			LanguageCfg.set("en." + "secondGradient", "Second gradient color set!");
			LanguageCfg.set("en." + "paletteGradient", "Palette created at your location!");
			LanguageCfg.set("en." + "notFoundGradient", "Gradient color not found!");
			LanguageCfg.set("en." + "customGradient", "Gradient color saved!");
			LanguageCfg.set("en." + "deleteGradient", "Gradient cleared!");
			LanguageCfg.set("en." + "maskGradient", "Gradient mask set!");
			LanguageCfg.set("en." + "oneColorGradient", "Gradient set to only one color!");
			LanguageCfg.set("en." + "sizeGradient", "Size set to&f: &e");
			LanguageCfg.set("en." + "randomGradient", "Random set to&f: &e");
			LanguageCfg.set("en." + "customItemGradient", "Rightclick blocks in order to create a new gradient. &e/gradient custom save &7to save your gradient");
			LanguageCfg.set("en." + "loadGradient", "GradientTool loaded!");
			LanguageCfg.set("en." + "addGradient", "Color added to gradient!");
			LanguageCfg.set("en." + "noMaskGradient", "No mask set!");
			
			LanguageCfg.set("en." + "normalTime", "Time is set to normal.");
			LanguageCfg.set("en." + "setTime", "Time set to &e#");
			
			LanguageCfg.set("en." + "loadPlants", "PlantTool loaded!");
			LanguageCfg.set("en." + "maskPlants", "Plants mask set!");
			// noPlants and dirPlants are set in the opposite order from the German section; since
			// each set replaces one path, the order does not matter.
			LanguageCfg.set("en." + "noPlants", "&e/plants edit &7to add some plants");
			LanguageCfg.set("en." + "dirPlants", "Plants direction changed!");
			LanguageCfg.set("en." + "randomPlants", "Plants random&f: &e!");
			LanguageCfg.set("en." + "pBiomes", "Biome selected&f: &e");
			LanguageCfg.set("en." + "nopBiomes", "No biome selected!");
			

			// The only write happens here, after both sections are filled, so a failed save leaves
			// the file as it was while memory holds the new texts. Without this call, the texts
			// would vanish on the next load.
			save();
	}
	
	/**
	 * Looks up "de." plus the given name, so getGerman("noWarp") reads "de.noWarp" and returns
	 * "Warp existiert nicht!". The text contains no '&', so it comes back unchanged.
	 */
	public String getGerman(String path) {
		// getString returns null when the path is absent from the file, and calling replaceAll on
		// null throws NullPointerException. Every key therefore has to exist, through setup or the
		// loaded file, before it is read. The pattern "&" has no special meaning in a regex, and
		// "§" has no '$' or '\', so each '&' is swapped for '§' literally, for example "&4Bäume
		// gelöscht!" becomes "§4Bäume gelöscht!".
		return LanguageCfg.getString("de." + path).replaceAll("&", "§");
	}
	
	/**
	 * Works the same way as getGerman but reads the "en." section, so getEnglish("setTime")
	 * returns "Time set to §e#", with the '#' left for the caller.
	 */
	public String getEnglish(String path) {
		// The same null rule applies: a key set only under "de." in a hand-edited file makes this
		// line throw rather than fall back to German.
		return LanguageCfg.getString("en." + path).replaceAll("&", "§");
	}
	
}
