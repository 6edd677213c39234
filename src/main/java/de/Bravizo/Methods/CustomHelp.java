/*
 * Prints a fixed English help page for each command in the player's chat. Every public help method
 * hands its title and a run of form and description string pairs to send, which frames them
 * between top and bottom, so a new form is added by appending two strings to its method's call.
 * The lines are plain messages, not clickable like the command list BravizoTools builds. No page
 * reads the player's language setting, so every player gets the same text.
 */
package de.Bravizo.Methods;

import de.Bravizo.Files.Variables;

import org.bukkit.entity.Player;

/**
 * Help pages of the commands ("/<command> help"). Each page lists the forms its command handles,
 * in the same frame as "/c list".
 */
public class CustomHelp {

	/** The frame of help pages and lists, as "/c list" draws it. */
	public static final String top = "\u00a78\u250f\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501";
	/**
	 * Closes the frame that top opens; the /warps list and the BravizoTools command list use the
	 * same pair, so changing either string changes those screens too.
	 */
	public static final String bottom = "\u00a78\u2517\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501";

	/**
	 * Sends one help page: a title line with the prefix, then every line as "command ➟ text".
	 * 
	 * @param lines
	 *            (pairs of command form and its description)
	 */
	private static void send(Player p, String title, String... lines) {
		// The empty line sets the page apart from the chat above it.
		p.sendMessage("");
		p.sendMessage(top);
		// For the title "/rp" this is the prefix followed by "§3/rp §7help".
		p.sendMessage("§8┃ " + Variables.prefix + "§3" + title + " §7help");
		// Reads the strings two at a time; with an odd count the last string has no partner and is
		// dropped, so five strings print two lines.
		for (int i = 0; i + 1 < lines.length; i += 2) {
			// Form in §3, then the arrow in §7, which also colours the description until its own
			// codes change it: "/ct <time>" gives "§8┃ §3/ct <time> §7➟ Set your own time ...".
			p.sendMessage("§8┃ §3" + lines[i] + " §7➟ " + lines[i + 1]);
		}
		p.sendMessage(bottom);
	}

	/**
	 * A single pair gives a page of one line between the title and the bottom border.
	 */
	public static void helpBack(Player p) {
		send(p, "/back",
				"/back", "Teleport back to where you were before your last teleport");
	}

	public static void helpBc(Player p) {
		send(p, "/bc",
				"/bc", "Get the blockchange item §f(§7turns blockchange on§f)",
				"/bc toggle", "Toggle blockchange on/off");
	}

	public static void helpBuild(Player p) {
		send(p, "/build",
				"/build", "Load your building inventory §f(§7creative mode§f)",
				"/build create | edit | settings | set", "Edit your building inventory");
	}

	/**
	 * Pairs print in the order given, so "/c <name> </command>" comes before the shorter "/c
	 * <name>".
	 */
	public static void helpC(Player p) {
		send(p, "/c",
				"/c <name> </command>", "Save a command under a name",
				"/c <name>", "Load a saved command as powertool",
				"/c list", "List your saved commands");
	}

	public static void helpCslabs(Player p) {
		send(p, "/cslabs",
				"/cslabs", "Toggle cleverslabs on/off");
	}

	public static void helpCt(Player p) {
		// The bracketed range is part of the description text, so send needs no extra handling: §f
		// colours the brackets and §7 the range inside them.
		send(p, "/ct",
				"/ct <time>", "Set your own time §f(§70 - 20000§f)",
				"/ct", "Set your time back to normal");
	}

	/**
	 * Six pairs give six lines; "pos1 | pos2 | pos3" shows three forms on one line, the separator
	 * being part of the string, not something send splits.
	 */
	public static void helpCurve(Player p) {
		send(p, "/curve",
				"/curve", "Get the curvetool §f(§7leftclick §epos1§7, rightclick §epos2§f)",
				"/curve pos1 | pos2 | pos3", "Set a position at your location",
				"/curve direct [block]", "Direct line from pos1 to pos2",
				"/curve create [block]", "Curve through pos1, pos2 and pos3",
				"/curve g<gravity> [block]", "Line from pos1 to pos2 with gravity §f(§7e.g. g5§f)",
				"/curve undo | u", "Undo your last line");
	}

	public static void helpFl(Player p) {
		send(p, "/fl",
				"/fl", "Get the freeline tool",
				"/fl <block>", "Get the freeline tool with the line material",
				"/fl undo | u", "Undo your last freeline");
	}

	public static void helpGradient(Player p) {
		// Ten pairs and ten lines, the most of any page here.
		send(p, "/gradient",
				"/gradient", "Get the gradienttool",
				"/gradient add", "Add the color in your hand to the gradient",
				"/gradient palette", "Show your gradient palette above you",
				"/gradient onecolor", "Use only one color",
				"/gradient mask [blocks]", "Set the mask §f(§7block in hand or blocks§f)",
				"/gradient size <size>", "Set the brush size",
				"/gradient random <percent>", "Set the random percentage",
				"/gradient custom start", "Get the custom gradienttool",
				"/gradient custom save | clear", "Save or clear your custom gradient",
				"/gradient undo | u", "Undo your last gradient");
	}

	public static void helpHead(Player p) {
		send(p, "/head",
				"/head <name>", "Get the head of a player");
	}

	public static void helpIds(Player p) {
		send(p, "/ids",
				"/ids", "Toggle block ids on/off");
	}

	public static void helpInfotool(Player p) {
		send(p, "/infotool",
				"/infotool", "Get the infotool §f(§7rightclick a block§f)");
	}

	public static void helpLineswop(Player p) {
		send(p, "/lineswop",
				"/lineswop", "Toggle lineswop on/off");
	}

	public static void helpLn(Player p) {
		send(p, "/ln",
				"/ln", "Change your language §f(§7en/de§f)");
	}

	public static void helpMove(Player p) {
		send(p, "/move",
				"/move <distance>", "Move your worldedit selection in your view direction");
	}

	public static void helpNv(Player p) {
		send(p, "/nv",
				"/nv", "Toggle nightvision on/off");
	}

	public static void helpPlace(Player p) {
		send(p, "/place",
				"/place <range>", "Extend your building range to <range> blocks",
				"/place", "Set your building range back to normal");
	}

	public static void helpPlants(Player p) {
		send(p, "/plants",
				"/plants", "Get the planttool",
				"/plants edit | create | start", "Choose your plants",
				"/plants mask [blocks]", "Set the mask §f(§7block in hand or blocks§f)",
				"/plants dir | direction", "Toggle the plants direction",
				"/plants random | rand", "Toggle random plants on/off",
				"/plants undo | u", "Undo your last plants");
	}

	public static void helpPu(Player p) {
		send(p, "/pu",
				"/pu", "Undo your last edit");
	}

	public static void helpPw(Player p) {
		send(p, "/pw",
				"/pw", "Toggle the particle selection on/off");
	}

	public static void helpPwt(Player p) {
		send(p, "/pwt",
				"/pwt </command>", "Bind a command to the item in your hand");
	}

	public static void helpRp(Player p) {
		// The #ignore and #trees[...] forms are listed as separate pairs; this page only shows the
		// text and parses nothing.
		send(p, "/rp",
				"/rp <radius>", "Replace the target block type with the block in your hand",
				"/rp <radius> <block>", "Replace the target block type with <block>",
				"/rp <radius> #ignore", "Replace ignoring the block data",
				"/rp <radius> <block> #ignore", "Replace with <block> ignoring the block data",
				"/rp <radius> #trees[<trees>]", "Paste trees on the target block type");
	}

	public static void helpRt(Player p) {
		send(p, "/rt",
				"/rt 4 | 8", "Rotate and paste your worldedit clipboard §f(§74x90° or 8x45°§f)",
				"/rt u4 | u8", "Undo the rotation");
	}

	public static void helpSetspawn(Player p) {
		send(p, "/setspawn",
				"/setspawn", "Set the spawn of this world at your location");
	}

	public static void helpSetwarp(Player p) {
		send(p, "/setwarp",
				"/setwarp <name>", "Set a warp at your location §f(§7letters and numbers§f)");
	}

	public static void helpSpawn(Player p) {
		send(p, "/spawn",
				"/spawn", "Teleport to the spawn of this world");
	}

	public static void helpSpeed(Player p) {
		// Two pairs name the numeric ranges: 1 to 9 with the tenths they stand for, and 10 or more
		// as the maximum.
		send(p, "/speed",
				"/speed", "Get the speedtool",
				"/speed <1-9>", "Set your fly speed §f(§70.1 - 0.9§f)",
				"/speed <10+>", "Set your fly speed to maximum");
	}

	public static void helpStack(Player p) {
		send(p, "/stack",
				"/stack <amount>", "Stack your worldedit clipboard in your view direction");
	}

	public static void helpSurround(Player p) {
		send(p, "/surround",
				"/surround <block>", "Surround the lapis blocks you stand on with <block>",
				"/surround", "Surround the lapis blocks you stand on with the block in your hand");
	}

	public static void helpTimelapse(Player p) {
		// Seven pairs; the two "<blocks>/<ticks>" forms differ only by the trailing "*", which
		// gets its own line.
		send(p, "/timelapse",
				"/timelapse", "Get the timelapsetool §f(§7leftclick §epos1§7, rightclick §epos2§f)",
				"/timelapse pos1 | pos2", "Set a position at your location",
				"/timelapse <blocks>/<ticks>", "Then click blocks in hand to remove that type step by step",
				"/timelapse <blocks>/<ticks> *", "Remove all blocks between pos1 and pos2 step by step",
				"/timelapse finish", "Finish the timelapse",
				"/timelapse undo | u", "Undo your last timelapse",
				"/timelapse advanced start | stop", "Record the blocks of your world and play them back");
	}

	public static void helpTrees(Player p) {
		// Eight pairs; the create line carries the only coloured aside on this page.
		send(p, "/trees",
				"/trees list", "Choose your trees",
				"/trees rotation", "Toggle tree rotation on/off",
				"/trees offset <y>", "Set the tree yOffset",
				"/trees undo | u", "Undo your last trees",
				"/trees create <name>", "Save the trees in front of you §f(§7stand on a gold/emerald block§f)",
				"/trees delete <name>", "Delete trees",
				"/trees package create <name>", "Add the tree in front of you to a package",
				"/trees package delete <name>", "Delete a package");
	}

	public static void helpUpdate(Player p) {
		send(p, "/update",
				"/update info", "Check whether this version is the newest",
				"/update plugin", "Show which systems are missing their plugin");
	}

	public static void helpWorld(Player p) {
		// Eight pairs; optional arguments sit in square brackets and required ones in angle
		// brackets, the same marks BravizoTools cuts off for its click commands.
		send(p, "/world",
				"/world", "Open the world menu",
				"/world create <name>", "Create an empty world",
				"/world delete [world]", "Delete this world or <world>",
				"/world link <link.zip>", "Download a map as LinkedWorld",
				"/world add <player>", "Give a player access to this world",
				"/world remove <player>", "Take a player's access to this world",
				"/world gravity [world]", "Toggle gravity in this world or <world>",
				"/world setitem [block]", "Set the menu item of this world");
	}

	public static void helpPbiomes(Player p) {
		// Title and form are the same string here, as on most one-line pages.
		send(p, "/pbiomes",
				"/pbiomes", "Open the BravizoBiomes interface");
	}
}
