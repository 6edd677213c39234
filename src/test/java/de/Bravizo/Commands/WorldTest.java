/*
 * Exercises the /world command, its inventory menu, the teleport guard and the tree world on one
 * server that start brings up once for the whole class, checking the chat, teleport, block and
 * inventory lines each simulated command prints. Everything the enable writes to System.out and
 * System.err is copied into startOutput, so enableGoesOnWithoutTheTreeMap can inspect it after the
 * fact. All tests share the server and its world folders, so each one uses its own player and
 * world names. The paging test carries the highest order and so runs after every unannotated test,
 * which keeps its 45 extra worlds out of the menus the other tests read.
 */
package de.Bravizo.Commands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import com.sun.net.httpserver.HttpServer;

import de.Bravizo.PluginTestBase;
import de.Bravizo.Files.Files;

/** /world, its menu, WorldListener and the tree world, with WorldEdit and Multiverse-Core. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class WorldTest extends PluginTestBase {

	/**
	 * Expected player lines are built as "[name] " + P + message, so a change to the plugin's chat
	 * prefix only has to be made here.
	 */
	private static final String P = "chat: §3BravizoTools §f: §7";
	private static final ByteArrayOutputStream startOutput = new ByteArrayOutputStream();

	@BeforeAll
	static void start() {
		// keeps what the enable prints (System.out and the stack traces) beside the console
		PrintStream out = System.out, err = System.err;
		// System.err is teed as well, because the stack trace for the failed map download goes
		// there rather than to System.out.
		System.setOut(tee(out));
		System.setErr(tee(err));
		try {
			startServer(true, true);
		} finally {
			System.setOut(out);
			System.setErr(err);
		}
	}

	private static PrintStream tee(PrintStream to) {
		// Each byte goes first to startOutput and then to the original stream. Raw bytes are
		// copied unchanged, so multi-byte characters such as § survive and can be decoded as UTF-8
		// later. Autoflush keeps the console in step.
		return new PrintStream(new OutputStream() {
			@Override
			public void write(int b) {
				startOutput.write(b);
				to.write(b);
			}
		}, true);
	}

	/** The slot of the menu item "§6WORLD" (or another display name) in the opened inventory. */
	private static String slot(String output, String name) {
		// Pattern.quote makes § and any other characters in the name match literally. For example,
		// " 12=251:9 x1 \"§6Menu1\"" yields "12". Only the first match is used.
		Matcher m = Pattern.compile(" (\\d+)=\\d+:\\d+ x1 \"" + Pattern.quote(name) + "\"").matcher(output);
		// On failure, the whole output is included in the message so the actual menu can be seen.
		assertTrue(m.find(), name + " not in:\n" + output);
		return m.group(1);
	}

	@Test
	void enableGoesOnWithoutTheTreeMap() {
		// The bytes are decoded as UTF-8 because the tee copied them raw.
		String printed = startOutput.toString(StandardCharsets.UTF_8);
		// The map host cannot be resolved, yet the enable still reaches its "enabled" line.
		assertPrinted(printed, "UnknownHostException: www.maps.example", "BravizoTools v.1.0 enabled!");
		// the tree world is listed only once its map is there, so the next enable fetches it again
		YamlConfiguration cache = YamlConfiguration.loadConfiguration(new File("plugins/BravizoTools/cache.yml"));
		// A missing item entry shows that the tree world was not cached.
		assertNull(cache.getString("worlds.BravizoTrees.item"));
		join("Tia");
		// The tree world still gets a menu entry at slot 45, with the "click me" lore instead of
		// "betreten".
		assertPrinted(run("Tia /world"), "45=6:0 x1 \"§2BravizoTrees\" [§7click me]");
		// The tree world is not loaded, so gravity treats it as absent.
		assertPrinted(run("Tia /world gravity BravizoTrees"), "[Tia] " + P + "World BravizoTrees does not exist!");
	}

	@Test
	void menuTeleportsToWhatThePlayerMayEnter() {
		join("Mia");
		// Create also teleports the creator into the new world, so the player is sent back to
		// world before the menu is opened.
		run("Mia /world create Menu1", "Mia tp world 0 64 0");
		String menu = run("Mia /world");
		assertPrinted(menu, "[Mia] inventory \"§3WorldSystem\" (54): 0=251:9 x1 \"§6world\" [§7betreten]");
		// With no spawn set, the menu teleports the player to 0 80 0.
		assertPrinted(run("Mia inv " + slot(menu, "§6Menu1")), "[Mia] teleport Menu1 0.0 80.0 0.0", "click on slot");

		// a spawn set with /setspawn is where the menu sends players
		run("Mia move 3 81 4", "Mia /setspawn", "Mia tp world 0 64 0");
		menu = run("Mia /world");
		// The spawn set inside Menu1 now replaces the default 0 80 0.
		assertPrinted(run("Mia inv " + slot(menu, "§6Menu1")), "[Mia] teleport Menu1 3.0 81.0 4.0");

		// without joinall only the worlds on the player's list are shown and may be entered
		run("join Nox");
		assertPrinted(run("Nox /world"), "[Nox] " + P + "You don't have permission to use this command!");
		run("Nox perm patheriatools.world on");
		menu = run("Nox /world");
		// With only the node granted, the first menu slot holds the tree world's item (6:0) and
		// "world" is not offered.
		assertPrinted(menu, "[Nox] inventory \"§3WorldSystem\" (54): 45=6:0");
		assertFalse(menu.contains("§6world"), menu);
		// Clicking an entry the player may not enter closes the inventory and sends the refusal.
		assertPrinted(run("Nox inv 45"), "[Nox] inventory closed", "[Nox] " + P + "You do not have permission to enter this world!");
		// add grants access to the world the sender stands in. That is Menu1 here, since the menu
		// click just teleported the sender there.
		run("Mia /world add Nox");
		menu = run("Nox /world");
		assertPrinted(run("Nox inv " + slot(menu, "§6Menu1")), "[Nox] teleport Menu1 3.0 81.0 4.0");
	}

	@Test
	void createMakesAnEmptyWorldWithStoneUnderItsSpawn() {
		join("Ben");
		String out = run("Ben /world create Built");
		assertPrinted(out, "[server] world Built created with generator CleanroomGenerator",
				"[Multiverse-Core] World 'Built' created with generator BravizoTools:.",
				"[Ben] teleport Built 0.0 80.0 0.0", "[Ben] " + P + "§aWorld Built successfully created!");
		// The only block is stone just below the spawn at y 79. At y 63 there is air, which shows
		// no terrain was generated.
		assertPrinted(run("get Built 0 79 0", "get Built 0 63 0"), "block Built 0 79 0 1:0 STONE", "block Built 0 63 0 0:0");
	}

	@Test
	void createRefusesTakenAndOddNames() {
		join("Cid");
		// "world" is the server's main world and counts as taken.
		assertPrinted(run("Cid /world create world"), "[Cid] " + P + "World world already exists!");
		assertPrinted(run("Cid /world create Bad-Name"), "[Cid] " + P + "Only alphanumeric characters allowed!");
		// A refused name must not leave a world folder behind.
		assertFalse(new File("Bad-Name").exists());
	}

	@Test
	void deleteUnloadsAndRemovesTheWorld() {
		join("Cara");
		// A second, op player is placed inside Gone to show that delete moves everyone out, not
		// only the sender.
		run("join Dan", "Dan op on", "Cara /world create Gone", "Dan tp Gone 1 80 1");
		assertTrue(new File("Gone/world.yml").exists());
		String out = run("Cara /world delete Gone");
		// Both players are sent to world 0 80 0 before Gone is unloaded and its folder removed.
		assertPrinted(out, "[Cara] teleport world 0.0 80.0 0.0", "[Dan] teleport world 0.0 80.0 0.0",
				"[server] world Gone unloaded", "[Cara] " + P + "§4World Gone sucessfully deleted!");
		assertFalse(new File("Gone").exists());
		assertFalse(run("worlds").contains("Gone"));
		// A second delete of the same name reports the world as missing.
		assertPrinted(run("Cara /world delete Gone"), "[Cara] " + P + "World Gone does not exist!");
		// the name is free again
		assertPrinted(run("Cara /world create Gone"), "[server] world Gone created");

		// without a name the current world goes; "world" never does
		assertPrinted(run("Cara /world delete"), "[server] world Gone unloaded", "[Cara] " + P + "§4World Gone sucessfully deleted!");
		// The sender is back in world here, and the main world must survive: its grass block and
		// its folder are checked next.
		run("Cara /world delete world");
		assertPrinted(run("get world 0 63 0"), "block world 0 63 0 2:0 GRASS");
		assertTrue(new File("world/world.yml").exists());

		// a world Multiverse lists as unloaded, as every created world after a restart
		run("Cara /world create Old", "Cara tp world 0 64 0");
		// Unloading through Bukkit directly (saving first) leaves the world listed by
		// Multiverse-Core but not loaded, and delete has to handle that case too.
		Bukkit.unloadWorld(Bukkit.getWorld("Old"), true);
		assertPrinted(run("Cara /world delete Old"), "[Multiverse-Core] World 'Old' deleted", "World Old sucessfully deleted!");
		assertFalse(new File("Old").exists());
	}

	@Test
	void gravityOffStopsPhysicsAndFadingInThatWorld() {
		join("Finn");
		run("Finn /world create Grav");
		// Without a name, the command toggles the sender's current world, Grav. The first toggle
		// reads Off, so new worlds start with gravity on.
		assertPrinted(run("Finn /world gravity"), "[Finn] " + P + "World gravity§f: §eOff");
		// Sand and ice are placed in Grav, and a second sand block in world serves as the control.
		run("set Grav 0 82 0 sand", "set Grav 0 85 0 ice", "set world 5 70 5 sand");
		// In Grav the physics event is cancelled, so the sand stays 12:0. In world the sand falls
		// and leaves 0:0.
		assertPrinted(run("physics Grav 0 82 0"), "physics Grav 0 82 0 12:0 -> 12:0 (physics cancelled)");
		assertPrinted(run("physics Grav 0 85 0"), "(fade cancelled)");
		assertPrinted(run("physics world 5 70 5"), "physics world 5 70 5 12:0 -> 0:0");

		// Naming the world toggles it back on.
		assertPrinted(run("Finn /world gravity Grav"), "[Finn] " + P + "World gravity§f: §eOn");
		assertPrinted(run("physics Grav 0 82 0"), "physics Grav 0 82 0 12:0 -> 0:0");
		assertPrinted(run("physics Grav 0 85 0"), "(faded)");
		assertPrinted(run("Finn /world gravity Nowhere"), "[Finn] " + P + "World Nowhere does not exist!");
	}

	@Test
	void setitemSetsTheWorldsMenuItem() {
		join("Gina");
		run("Gina /world create Items", "Gina hold wool:14");
		// Without an argument, setitem uses the held item, and the held wool:14 shows up as 35:14.
		assertPrinted(run("Gina /world setitem"), "[Gina] " + P + "World Item successfully set!");
		assertPrinted(run("Gina /world"), "=35:14 x1 \"§6Items\" [§7betreten]");
		// An explicit id:data argument is used as given.
		run("Gina /world setitem 5:2");
		assertPrinted(run("Gina /world"), "=5:2 x1 \"§6Items\"");
		// Holding air resets the entry to the default item 251:9.
		run("Gina hold air", "Gina /world setitem");
		assertPrinted(run("Gina /world"), "=251:9 x1 \"§6Items\"");
	}

	@Test
	void addAndRemoveGiveAndTakeAccess() {
		join("Hana");
		run("join Ivo", "Hana /world create Priv");
		// The creator's world is closed to others, so the guard cancels the teleport.
		assertPrinted(run("Ivo tp Priv 0 80 0"), "[Ivo] teleport cancelled Priv 0.0 80.0 0.0");
		assertPrinted(run("Hana /world add Ivo"), "[Hana] " + P + "Ivo added to World");
		assertPrinted(run("Ivo tp Priv 0 80 0"), "[Ivo] teleport Priv 0.0 80.0 0.0");
		assertPrinted(run("Hana /world add Ivo"), "[Hana] " + P + "Player has already access to this world!");
		assertPrinted(run("Hana /world remove Ivo"), "[Hana] " + P + "Ivo removed from World");
		assertPrinted(run("Ivo tp Priv 2 80 2"), "[Ivo] teleport cancelled Priv 2.0 80.0 2.0");
		assertPrinted(run("Hana /world remove Ivo"), "[Hana] " + P + "Player has no access to this world!");
		assertPrinted(run("Hana /world add Nobody"), "[Hana] " + P + "Player not found!");
		// the last world goes with its comma; a world whose name is part of another takes only itself
		run("Hana /world add Ivo", "Hana /world create PrivB", "Hana /world add Ivo", "Hana /world remove Ivo");
		// After that, the stored list must read exactly "Priv".
		assertEquals("Priv", Files.getUsers("Ivo").getWorlds("Ivo"));
		// Removing "Priv" must not cut "PrivB", whose name contains it, so the player can still
		// enter PrivB.
		run("Hana /world add Ivo", "Hana tp Priv 0 80 0", "Hana /world remove Ivo");
		assertPrinted(run("Ivo tp PrivB 0 80 0"), "[Ivo] teleport PrivB 0.0 80.0 0.0");
	}

	@Test
	void teleportGuardLetsLobbyAndBypassThrough() {
		join("Jon");
		run("join Kim", "Jon /world create lobby", "Jon /world create Closed");
		// Without any access, a world named lobby may still be entered.
		assertPrinted(run("Kim tp lobby 0 80 0"), "[Kim] teleport lobby 0.0 80.0 0.0");
		run("Kim perm patheriatools.teleport.bypass on");
		// The bypass node lets the player into a closed world.
		assertPrinted(run("Kim tp Closed 0 80 0"), "[Kim] teleport Closed 0.0 80.0 0.0");
	}

	@Test
	void linkDownloadsAndUnpacksTheZip() throws Exception {
		// An in-memory zip holds a world.yml and one region file, so the unpacked folder can be
		// checked entry by entry.
		ByteArrayOutputStream zip = new ByteArrayOutputStream();
		try (ZipOutputStream out = new ZipOutputStream(zip)) {
			out.putNextEntry(new ZipEntry("world.yml"));
			out.write("seed: 7\nspawn: 0 80 0\n".getBytes(StandardCharsets.UTF_8));
			out.putNextEntry(new ZipEntry("region/r.0.0.mca"));
			out.write(1);
		}
		// Port 0 lets the system choose a free local port, which is read back for the URL.
		HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// Every path under /maps/ answers with the same zip, with its length sent as the content
		// length.
		http.createContext("/maps/", exchange -> {
			exchange.sendResponseHeaders(200, zip.size());
			exchange.getResponseBody().write(zip.toByteArray());
			exchange.close();
		});
		http.start();
		String url = "http://127.0.0.1:" + http.getAddress().getPort() + "/maps/city.zip";
		try {
			join("Lina");
			assertPrinted(run("Lina /world link " + url), "[Lina] " + P + "§aWorld §7" + url + " §alinked!");
		} finally {
			http.stop(0);
		}
		// with the server gone the download fails, and the player is not told the world was linked
		assertPrinted(run("Lina /world link " + url), "[Lina] " + P + "§cPlease insert a link!");
		// Both zip entries are unpacked into the LinkedWorld folder, keeping their paths.
		assertTrue(new File("LinkedWorld/world.yml").exists());
		assertTrue(new File("LinkedWorld/region/r.0.0.mca").exists());
		String menu = run("Lina /world");
		// The linked world is listed at slot 46 with the "click me" lore, like the tree world,
		// until it is loaded.
		assertPrinted(menu, "46=421:0 x1 \"§aLinkedWorld\" [§7click me]");
		// the unpacked world is loaded from its folder when it is clicked
		assertPrinted(run("Lina inv 46"), "[server] world LinkedWorld loaded", "[Lina] teleport LinkedWorld 0.0 80.0 0.0");
	}

	@Test
	void linkRefusesWhatIsNoHttpZip() {
		join("Moe");
		// A non-http scheme is refused, and so is a file that does not end in .zip.
		assertPrinted(run("Moe /world link ftp://host/map.zip"), "[Moe] " + P + "§cPlease insert a link!");
		assertPrinted(run("Moe /world link http://host/map.rar"), "[Moe] " + P + "§cPlease insert a link!");
	}

	@Test
	void helpAndUnknownArguments() {
		join("Ole");
		assertPrinted(run("Ole /world help"), "[Ole] chat: §8┃ §3/world create <name> §7➟ Create an empty world",
				"§3/world link <link.zip>", "§3/world add <player>", "§3/world gravity [world]");
		assertPrinted(run("Ole /world nonsense"), "[Ole] " + P + "/world help");
		// Three arguments match no subcommand and fall back to the help hint.
		assertPrinted(run("Ole /world a b c"), "[Ole] " + P + "/world help");
	}

	@Test
	@Order(Integer.MAX_VALUE)
	void nextPageOpensThePageWithTheWorldsPast45() {
		join("Pia");
		// Together with the worlds already present, 45 more worlds overflow the first page.
		String[] lines = new String[45];
		for (int i = 0; i < lines.length; i++)
			lines[i] = "Pia /world create Page" + i;
		run(lines);
		// The last create left the player in Page44, so the player is sent back to world before
		// opening the menu.
		run("Pia tp world 0 64 0");
		String menu = run("Pia /world");
		// Page 1 of 2 starts with world at slot 0 and puts "next page" in slot 53, the last of the
		// 54 slots.
		assertPrinted(menu, "[Pia] inventory \"§3WorldSystem 1/2\" (54): 0=251:9 x1 \"§6world\"", "53=154:0 x1 \"§enext page\"");
		assertFalse(menu.contains("§6Page44"), menu);
		String page2 = run("Pia inv 53");
		assertPrinted(page2, "[Pia] inventory \"§3WorldSystem 2/2\" (54)");
		// Page44 is reachable only on page 2, and its entry teleports to the default spawn.
		assertPrinted(run("Pia inv " + slot(page2, "§6Page44")), "[Pia] teleport Page44 0.0 80.0 0.0");
	}
}
