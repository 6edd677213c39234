package de.Bravizo;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;

import org.junit.jupiter.api.AfterAll;

import standin.StandInServer;

/**
 * Runs the plug-in as server owners do: on the stand-in server, enabled from its plugin.yml, driven
 * by console lines. Each test class runs in a JVM of its own (surefire), in the server folder
 * target/server, which is emptied before the start.
 */
public abstract class PluginTestBase {

	protected static StandInServer server;

	protected static void startServer(boolean withWorldEdit, boolean withMultiverse) {
		File folder = new File("").getAbsoluteFile();
		File[] files = folder.listFiles();
		if (files != null)
			for (File f : files)
				delete(f);
		server = StandInServer.start(withWorldEdit, withMultiverse);
	}

	/** A player joins with every permission. */
	protected static void join(String name) {
		run("join " + name, name + " op on");
	}

	/** Runs console lines, returns what they printed, one line each. */
	protected static String run(String... lines) {
		StringBuilder out = new StringBuilder();
		for (String line : lines)
			for (String printed : server.run(line))
				out.append(printed).append('\n');
		return out.toString();
	}

	protected static void assertPrinted(String output, String... expected) {
		for (String e : expected)
			assertTrue(output.contains(e), "expected \"" + e + "\" in:\n" + output);
	}

	/** What the console's get prints of a block of "world". */
	protected static String block(int x, int y, int z) {
		return run("get " + x + " " + y + " " + z);
	}

	protected static void assertBlock(int x, int y, int z, String idData) {
		assertPrinted(block(x, y, z), "world " + x + " " + y + " " + z + " " + idData + " ");
	}

	protected static List<String> lines(String output) {
		return List.of(output.split("\n"));
	}

	private static void delete(File f) {
		File[] files = f.listFiles();
		if (files != null)
			for (File c : files)
				delete(c);
		f.delete();
	}

	@AfterAll
	static void stopServer() {
		if (server != null)
			server.stop();
	}
}
