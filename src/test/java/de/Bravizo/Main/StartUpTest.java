/*
 * Covers the enable, join handling, the base command and its settings menu, language choice, the
 * version check, warps, spawn, /back and each command's help page, on one server shared by all
 * tests. The files the plugin writes under DATA are read back as text with read. uuid rebuilds the
 * offline-mode player UUID, which is the key the plugin uses in cache.yml and the name of each
 * player's users file.
 */
package de.Bravizo.Main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

import de.Bravizo.PluginTestBase;

/** Issue 3: enable, join, /patheriatools, languages, /update, warps, spawn, back, help pages. */
class StartUpTest extends PluginTestBase {

	static final Path DATA = Path.of("plugins/BravizoTools");

	@BeforeAll
	static void start() {
		startServer(true, true);
	}

	static String read(String file) throws Exception {
		return Files.readString(DATA.resolve(file));
	}

	/**
	 * For example, uuid("Bea") is the name-based UUID of the bytes of "OfflinePlayer:Bea", and
	 * names users/<uuid>.yml.
	 */
	static String uuid(String name) {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)).toString();
	}

	@Test
	void enableWritesFilesAndStartsTheTasks() throws Exception {
		join("Ann");
		assertPrinted(run("Ann /back"), "[Ann] chat: §3BravizoTools §f: §7You have not been teleported yet!");
		// The enable writes the default config, language and locations files, and the checks read
		// them back.
		assertTrue(read("config.yml").contains("  Rp: 'true'"));
		assertTrue(read("language.yml").contains("notTeleported: You have not been teleported yet!"));
		assertTrue(read("locations.yml").contains("koord: 0,80,0,0,0"));
		// TaskManager's repeating task draws the ids sidebar once it runs
		run("Ann /ids", "Ann hold stone");
		// Tick 101 lies past the first run of the repeating task, so the sidebar for /ids shows
		// up.
		assertPrinted(run("tick 101"), "[Ann] sidebar ");
	}

	@Test
	void joinCachesTheNameAndFindsTheUsersFileByIt() throws Exception {
		join("Bea");
		// The cache keys entries by UUID, with the name nested one level below it.
		assertTrue(read("cache.yml").contains(uuid("Bea") + ":\n    name: Bea"));
		// an entry without users lists none
		assertTrue(de.Bravizo.Files.Files.getUuidFetcher().getPlayers("Bea").isEmpty());
		run("Bea /ln");
		// /ln creates the users file and switches the language from the default en to de.
		assertTrue(read("users/" + uuid("Bea") + ".yml").contains("language: de"));
	}

	@Test
	void baseCommandListsTheCommandsAndTheSettingsAreSavedOnClose() throws Exception {
		join("Cid");
		String out = run("Cid /patheriatools");
		assertPrinted(out, "[Cid] chat: §8┃ §3BravizoTools §f: §7v.1.0",
				"[Cid] chat: §8┃ §3/warp <name> [hover: §7Teleport to warp] [click run_command: /warp]",
				"[Cid] chat: §8┃ §3/curve help [hover: §7To show curve help page] [click run_command: /curve help]");
		// Splitting on "[hover: " gives one more piece than there are matches, so 32 lines carry a
		// hover text.
		assertEquals(32, out.split("\\[hover: ").length - 1);

		// The settings inventory has 27 slots. Slot 18 starts as the red pane, 160:14, labelled
		// Off.
		assertPrinted(run("Cid /patheriatools settings"), "[Cid] inventory \"§3BravizoTools Settings\" (27): ", " 18=160:14 x1 \"§cOff\" ");
		// A click flips the pane to 160:5 On, and the click itself is cancelled so the pane stays
		// in place.
		assertPrinted(run("Cid inv 18"), "[Cid] slot 18: 160:5 x1 \"§aOn\"", "click on slot 18 cancelled");
		// Slot 23 fixes the player's time at 0.
		assertPrinted(run("Cid inv 23"), "[Cid] player time 0 fixed", "[Cid] slot 23: 160:5 x1 \"§aTime§f: §a0\"");
		assertPrinted(run("Cid inv 0"), "click on slot 0 cancelled");
		// Closing the inventory saves the settings: Cslabs was turned on through slot 18, and time
		// is 0.
		assertPrinted(run("Cid close"), "[Cid] chat: §3BravizoTools §f: §7Settings saved!");
		String user = read("users/" + uuid("Cid") + ".yml");
		assertTrue(user.contains("Cslabs: 'true'") && user.contains("Ids: 'false'") && user.contains("time: 0"), user);

		// a player who holds the node gets the night vision pane, not "no permission"
		run("join Nia", "Nia perm patheriatools.Patheriatools on", "Nia perm patheriatools.Nv on");
		// Slot 22 shows the night vision pane once both nodes are held.
		assertPrinted(run("Nia /patheriatools settings"), " 22=160:14 x1 \"§cOff\" ");
	}

	@Test
	void lnSwitchesTheLanguageAndAGermanClientGetsGerman() {
		// A de_DE client gets German messages and German hover texts.
		run("join Dora", "Dora locale de_DE", "Dora op on");
		assertPrinted(run("Dora /back"), "[Dora] chat: §3BravizoTools §f: §7Du wurdest noch nicht teleportiert!");
		assertPrinted(run("Dora /patheriatools"), "[hover: §7Kehre zurück] [click run_command: /back]");
		// a stored language wins over the client's
		assertPrinted(run("Dora /ln"), "[Dora] chat: §3BravizoTools §f: §7Language changed§f: §een");
		assertPrinted(run("Dora /back"), "You have not been teleported yet!");

		join("Eve");
		// With an English client, /ln switches to de.
		assertPrinted(run("Eve /ln"), "[Eve] chat: §3BravizoTools §f: §7Sprache geändert§f: §ede");
		assertPrinted(run("Eve /back"), "Du wurdest noch nicht teleportiert!");
	}

	@Test
	void updateTellsWhetherThisVersionIsTheNewest() throws Exception {
		// The response text sits in a one-element array, so the handler can read whatever the test
		// sets next.
		String[] page = {""};
		HttpServer site = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// Every path answers with the current page text.
		site.createContext("/", x -> {
			byte[] body = page[0].getBytes(StandardCharsets.UTF_8);
			x.sendResponseHeaders(200, body.length);
			try (OutputStream o = x.getResponseBody()) {
				o.write(body);
			}
		});
		site.start();
		try {
			join("Finn");
			Path config = DATA.resolve("config.yml");
			// The version URL in config.yml is pointed at the local site, so the page text decides
			// whether 1.0 is the newest version.
			Files.writeString(config, read("config.yml").replaceFirst("BravizoTools: .*",
					"BravizoTools: http://127.0.0.1:" + site.getAddress().getPort() + "/version"));
			page[0] = "1.0\n";
			assertPrinted(run("Finn /update info"), "[Finn] chat: §3BravizoTools §f: §7§aRunning §7BravizoTools v.1.0!");
			page[0] = "1.1\n";
			assertPrinted(run("Finn /update info"), "[Finn] chat: §3BravizoTools §f: §7§7BravizoTools v.1.0 is §4out of date§7!",
					"§7Download new version§f: §chttp://plugin-site.example/");
		} finally {
			site.stop(0);
		}
		// With the site stopped, /update plugin still prints the running line and no "not found".
		String out = run("Finn /update plugin");
		assertPrinted(out, "[Finn] chat: §3BravizoTools §f: §7§aRunning §7BravizoTools v.1.0!");
		assertFalse(out.contains("not found"), out);
		assertPrinted(run("Finn /update help"), "[Finn] chat: §8┃ §3/update info §7➟ ", "[Finn] chat: §8┃ §3/update plugin §7➟ ");
	}

	@Test
	void warpsSpawnAndBack() throws Exception {
		join("Gil");
		assertPrinted(run("Gil /warps"), "[Gil] chat: §3BravizoTools §f: §7There are no current warps.");
		run("Gil tp 5 70 5");
		assertPrinted(run("Gil /setwarp home"), "Warp successfully added!");
		assertPrinted(run("Gil /warps"), "[Gil] chat: §8┃ §3home §7➟ §6world");
		run("Gil tp 20 70 20");
		// /warp remembers the location left, so /back returns to 20 70 20.
		assertPrinted(run("Gil /warp home"), "[Gil] teleport world 5.0 70.0 5.0", "[Gil] chat: §3BravizoTools §f: §7You have been teleported to home");
		assertPrinted(run("Gil /back"), "[Gil] teleport world 20.0 70.0 20.0", "You have been teleported!");

		run("Gil tp 7 65 7");
		assertPrinted(run("Gil /setspawn"), "Spawn successfully set!");
		// /setspawn stores the coordinates in locations.yml as a comma-separated line.
		assertTrue(read("locations.yml").contains("koord: 7,65,7,0,0"));
		run("Gil tp 40 70 40");
		assertPrinted(run("Gil /spawn"), "[Gil] teleport world 7.0 65.0 7.0", "You have been teleported to the worldspawn!");
		assertPrinted(run("Gil /back"), "[Gil] teleport world 40.0 70.0 40.0");
	}

	@Test
	void everyCommandShowsItsOwnHelpPage() {
		join("Hal");
		String[] commands = {"back", "bc", "tools:build", "c", "cslabs", "ct", "gradient", "head", "ids", "infotool", "lineswop", "ln",
				"move", "nv", "place", "plants", "pu", "pwt", "rp", "setspawn", "setwarp", "spawn", "speed", "stack", "surround",
				"timelapse", "trees", "update", "world", "pbiomes"};
		for (String c : commands) {
			// "tools:build" splits into the command typed (tools) and the name its help shows
			// (build). Plain names become c:c, so both parts are equal.
			String[] name = (c + ":" + c).split(":");
			// Every help page starts with its header line and ends with the ┗━ line.
			assertPrinted(run("Hal /" + name[0] + " help"), "[Hal] chat: §8┃ §3BravizoTools §f: §7§3/" + name[1] + " §7help", "[Hal] chat: §8┗━");
		}
	}

	@Test
	void wrongArgumentsConsoleAndMissingPermission() {
		join("Ida");
		assertPrinted(run("Ida /patheriatools foo"), "[Ida] chat: §3BravizoTools §f: §7/patheriatools help");
		assertPrinted(run("Ida /warp nowhere"), "[Ida] chat: §3BravizoTools §f: §7Warp does not exist!");
		assertPrinted(run("Ida /warp"), "[Ida] chat: §3BravizoTools §f: §7/warp <name>");
		assertPrinted(run("Ida /update now"), "[Ida] chat: §3BravizoTools §f: §7/update help");

		// Commands run from the console are refused.
		assertPrinted(run("console warp home"), "[console] §3BravizoTools §f: §7No console use!");
		assertPrinted(run("console patheriatools"), "[console] §3BravizoTools §f: §7No console use!");

		run("join Jo");
		String out = run("Jo /warps", "Jo /patheriatools", "Jo /back");
		// A player without nodes gets the refusal once for each of the three commands.
		assertEquals(3, out.split("You don't have permission to use this command!").length - 1, out);
	}
}
