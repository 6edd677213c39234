package de.Bravizo.Main;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import de.Bravizo.PluginTestBase;
import standin.StandInServer;

/** Issue 3, job 1 without WorldEdit and Multiverse-Core. */
class StartUpWithoutPluginsTest extends PluginTestBase {

	/** What the plug-in printed to standard output (the server console) while it was enabled. */
	static String console;

	@BeforeAll
	static void start() throws Exception {
		StandInServer.fmt(0); // the server keeps the real System.out
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true, "UTF-8"));
		try {
			startServer(false, false);
		} finally {
			// System.out is restored in finally, so a failed start does not leave later output
			// caught in the buffer.
			System.setOut(out);
		}
		console = buffer.toString(StandardCharsets.UTF_8);
		// Echoes the captured console to the real output so that it still shows in the test log.
		out.print(console);
	}

	@Test
	void missingPluginsAreReportedAndTheirCommandsSwitchedOff() throws Exception {
		assertPrinted(console, "§3BravizoTools §f: §7§7Multiverse §4not found§7!",
				"§3BravizoTools §f: §7§7Worldedit§f/§7FastAsyncWorldedit §4not found§7!");
		String config = Files.readString(Path.of("plugins/BravizoTools/config.yml"));
		// The two leading spaces match only the keys nested under a section, so a top-level key of
		// the same name cannot satisfy the check.
		for (String flag : new String[] {"UseWorldSystem", "UseTreeSystem", "UseParticleWand", "  Rp", "  Rt", "  Move", "  Stack"})
			assertTrue(config.contains(flag + ": 'false'"), flag + " in\n" + config);

		join("Kai");
		// without an executor Bukkit answers with the command's usage
		assertPrinted(run("Kai /rp 3", "Kai /world help", "Kai /stack 2"), "[Kai] chat: /rp\n", "[Kai] chat: /world\n", "[Kai] chat: /stack\n");
		assertPrinted(run("Kai /update plugin"), "[Kai] chat: §3BravizoTools §f: §7§7Multiverse §4not found§7!",
				"[Kai] chat: §3BravizoTools §f: §7§7Disabling TreeSystem support.");
		assertPrinted(run("Kai /back"), "You have not been teleported yet!");
	}
}
