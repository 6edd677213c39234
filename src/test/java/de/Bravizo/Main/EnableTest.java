package de.Bravizo.Main;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import de.Bravizo.PluginTestBase;

class EnableTest extends PluginTestBase {

	@BeforeAll
	static void start() {
		startServer(true, true);
	}

	@Test
	void backAnswersBeforeAnyTeleport() {
		join("Steve");
		assertPrinted(run("Steve /back"), "[Steve] chat: §3BravizoTools §f: §7");
	}
}
