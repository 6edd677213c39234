/*
 * Drives the building commands (/tools, /c, /head, /nv, /ct, /speed, /place, /rp, /surround,
 * /move, /stack, /rt, /pw and the particle outline) by sending player and console commands as
 * strings to run on one server started for the class. Each test checks the printed chat, command,
 * effect and block lines, and reads blocks back with block. Because world state carries over
 * between tests, each test uses a player and an x range of its own: 100, 200, 300, 400 to 426 and
 * 500.
 */
package de.Bravizo.Commands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import de.Bravizo.PluginTestBase;

/** Issue 5, jobs 1-8, 15 and 16: the building commands, with WorldEdit. Each player builds in an area of its own. */
class BuildingCommandsTest extends PluginTestBase {

	/**
	 * Reply expected from the commands that are locked in the alpha version.
	 */
	private static final String ALPHA = "This feature is not available in the alpha version!";

	@BeforeAll
	static void start() {
		startServer(true, true);
		// TaskManager runs from tick 100 on.
		run("tick 100");
	}

	@Test
	void toolsSavesTheEditorOnCloseAndLoadsIt() {
		join("Ann");
		assertPrinted(run("Ann /tools"), "No building inventory set - §e/build create");
		assertPrinted(run("Ann /build create"), "[Ann] inventory \"§3BravizoTools Tools\" (9): \n");
		// The stone is picked up from slot 36 and placed in slot 4 of the 9-slot editor, which
		// /tools must later load back.
		run("Ann hold stone", "Ann inv 36", "Ann inv 4");
		assertPrinted(run("Ann close"), "Build Inventory saved!");
		run("Ann hold dirt");
		assertPrinted(run("Ann /tools", "Ann state"), "[Ann] gamemode CREATIVE", "Build Inventory loaded!",
				"Ann inventory: 4=1:0 x1\n");
		assertPrinted(run("Ann /tools create", "Ann close"), "(9): 4=1:0 x1\n");
		assertPrinted(run("Ann /tools foo"), "§7/build help");
		// a worn tool comes back with its damage
		run("Ann /tools create", "Ann hold diamond_pickaxe:200", "Ann inv 36", "Ann inv 5", "Ann close");
		assertPrinted(run("Ann /tools", "Ann state"), "Ann inventory: 4=1:0 x1 5=278:200 x1\n");
	}

	@Test
	void cSavesListsAndRunsACommandThroughPwt() {
		join("Ben");
		assertPrinted(run("Ben /c sky /ct 6000"), "§3sky§7: §6/ct 6000  §asaved!");
		assertPrinted(run("Ben /c list"), "[Ben] chat: §8┃ §3sky §7➟ §6/ct 6000 \n");
		run("Ben hold stone");
		// With an item held, the saved command is bound through /pwt, and the right click then
		// runs /ct 6000.
		assertPrinted(run("Ben /c sky"), "[Ben] command /pwt /ct 6000 ", "Powertool loaded");
		assertPrinted(run("Ben click right"), "[Ben] player time 6000 fixed");
		assertPrinted(run("Ben /c day ct 0"), "Command needs to start with a '/'");
		assertPrinted(run("Ben /c night"), "Command name not found!");
	}

	@Test
	void headGivesTheNamedPlayersHead() {
		join("Cid");
		run("Cid hold stone");
		assertPrinted(run("Cid /head Alex", "Cid state"), "You got the head from Alex",
				"inventory: 0=1:0 x1 1=397:3 x1 \"§3Alex\" [§7BravizoHeads]");
		assertPrinted(run("Cid /head"), "§7/head help");
	}

	@Test
	void nvTogglesNightVisionAndCtSetsThePlayersTime() {
		join("Dan");
		assertPrinted(run("Dan /nv"), "[Dan] effect NIGHT_VISION amplifier 2", "Nightvision§f: §aOn");
		assertPrinted(run("Dan /nv"), "[Dan] effect removed NIGHT_VISION", "Nightvision§f: §cOff");
		assertPrinted(run("Dan /ct 6000"), "Time set to §e6000", "[Dan] player time 6000 fixed");
		assertPrinted(run("Dan /ct"), "Time is set to normal.", "[Dan] player time reset");
		// A value of 20001 gives the reset line instead of a fixed time.
		assertPrinted(run("Dan /ct 6000", "Dan /ct 20001"), "[Dan] player time reset");
		assertPrinted(run("Dan /ct abc"), "§7/ct help");
		assertPrinted(run("Dan /nv x"), "§7/nv help");
	}

	@Test
	void speedSetsTheFlySpeedAndTheSpeedtoolStepsIt() {
		join("Eve");
		// The fly speed is a tenth of the argument, so 5 gives 0.5, and 12 is capped at 1.0, which
		// is shown as Maximum.
		assertPrinted(run("Eve /speed 5"), "[Eve] actionbar: §3Speed§7: §e0.5", "[Eve] fly speed 0.5");
		assertPrinted(run("Eve /speed 12"), "[Eve] actionbar: §3Speed§7: §eMaximum", "[Eve] fly speed 1.0");
		assertPrinted(run("Eve /speed", "Eve state"), "Speedtool loaded!", "held slot 0: 353:0 x1 \"§3Speedtool\"");
		// Starting from 1.0, each left click steps down 0.1 (1.0, 0.9, 0.8) and the right click
		// steps back up to 0.9.
		assertPrinted(run("Eve click left", "Eve click left 0 63 0"), "[Eve] fly speed 0.8",
				"[Eve] actionbar: §3BravizoTools §f: §7Speed§f: §e0.8");
		assertPrinted(run("Eve click right"), "[Eve] fly speed 0.9");
		assertPrinted(run("Eve /speed 0"), "§7/speed help");
	}

	@Test
	void placeBreaksAndPlacesFarInTheAir() {
		join("Fay");
		// Yaw 0 and pitch 60 make Fay look down along +z, so the extended range reaches 100 64 1.
		run("Fay tp 100.5 64 0.5 0 60", "Fay hold stone");
		assertPrinted(run("Fay /place 10"), "Building range extended to §e10 Blocks");
		run("Fay click right");
		assertPrinted(block(100, 64, 1), "100 64 1 1:0");
		run("Fay click left");
		assertPrinted(block(100, 64, 1), "100 64 1 0:0");
		assertPrinted(run("Fay /place"), "Your building range is set to §enormal");
		run("Fay click left");
		// At normal range the left click leaves the ground at 100 63 1 as 2:0.
		assertPrinted(block(100, 63, 1), "100 63 1 2:0");
		assertPrinted(run("Fay /place abc"), "§7/place help");
	}

	@Test
	void rpReplacesTheTargetedKindAroundIt() {
		join("Gus");
		// A 5 by 5 stone floor with granite at 201 63 2, and Gus above its middle looking straight
		// down.
		run("fill 200 63 0 204 63 4 stone", "set 201 63 2 stone:1", "Gus tp 202.5 66 2.5 0 90");
		// the held block; the granite beside differs in data and stays
		run("Gus hold wool:14", "Gus /rp 1");
		assertPrinted(block(202, 63, 2), "35:14");
		assertPrinted(block(203, 63, 2), "35:14");
		assertPrinted(block(201, 63, 2), "1:1");
		// Offset 2 from the target lies outside radius 1, so it stays plain stone.
		assertPrinted(block(204, 63, 2), "1:0");
		// a named block
		run("Gus /rp 2 20");
		assertPrinted(block(203, 63, 2), "20:0");
		// the blockchange sponge's block (two: brown mushroom)
		run("Gus hold sponge:1 2", "Gus /rp 1");
		assertPrinted(block(202, 63, 3), "99:14");
		// #ignore takes every data of the kind
		run("Gus tp 201.5 66 2.5 0 90", "Gus /rp 1 35:5 #ignore");
		assertPrinted(block(201, 63, 2), "35:5");
		assertPrinted(block(200, 63, 2), "35:5");
		assertPrinted(block(202, 63, 2), "99:14");
		assertPrinted(run("Gus hold air", "Gus /rp 1"), "Please hold a block!");
		assertPrinted(run("Gus /rp 1 #ignore"), "Please hold a block!");
		assertPrinted(block(201, 63, 2), "35:5");
	}

	@Test
	void surroundFillsTheAirAroundTheLapisUnderfoot() {
		join("Hal");
		// Clears the box x 300 to 306, y 60 to 63, z 0 to 2 and stands lapis columns at x 301 and
		// 305 from y 60 to 62.
		run("fill 300 60 0 306 63 2 air", "fill 301 60 1 301 62 1 lapis_block", "fill 305 60 1 305 62 1 lapis_block");
		run("Hal tp 301.5 63 1.5");
		assertPrinted(run("Hal /surround 35:4"), "Surround barriers created!");
		// The air beside the column Hal stands on is filled: west at 300, north at z 0 and east at
		// 302, while the dirt under it at y 59 stays.
		assertPrinted(block(300, 61, 1), "35:4");
		assertPrinted(block(301, 60, 0), "35:4");
		assertPrinted(block(302, 62, 1), "35:4");
		assertPrinted(block(301, 59, 1), "3:0");
		// without an argument the held block, looking at a block
		run("Hal tp 305.5 63 1.5 0 90", "Hal hold 5:2");
		String out = run("Hal /surround");
		assertPrinted(out, "Surround barriers created!");
		assertFalse(out.contains("internal error"), out);
		assertPrinted(block(304, 60, 1), "5:2");
		assertPrinted(run("Hal hold air", "Hal /surround"), "Please hold a block!");
	}

	@Test
	void moveAndStackGoTowardTheFacing() {
		join("Ida");
		// Yaw 180 faces north, hence "n".
		run("Ida tp 400.5 64 0.5 180 0");
		assertPrinted(run("Ida /move 3"), "[Ida] command //move 3 n -s", "[WorldEdit] Ida //move 3 n -s");
		// Looking along yaw 225, between north and east, the two /move calls are expected to send
		// //move 3 n -s and then //move 3 e -s.
		assertPrinted(run("Ida look 225 0", "Ida /move 3"), "[Ida] command //move 3 n -s\n", "[Ida] command //move 3 e -s\n");
		// Copies a 4 by 4 stone square at x 400 to 403, z 10 to 13.
		run("fill 400 64 10 403 64 13 stone", "Ida tp 400 64 10", "Ida //pos1", "Ida tp 403 64 13", "Ida //pos2", "Ida //copy");
		assertPrinted(run("Ida tp 400.5 64 0.5 90 0", "Ida /stack 2"), "[Ida] command //stack 2 w");
		// north-east the plug-in pastes the clipboard itself
		run("Ida look 225 0", "Ida /stack 2");
		// Each copy moves 4 on +x and -4 on z, so the first copy covers 404 to 407 and 6 to 9, and
		// the second covers 408 to 411 and 2 to 5; 408 64 6 falls in neither.
		assertPrinted(block(404, 64, 6), "1:0");
		assertPrinted(block(407, 64, 9), "1:0");
		assertPrinted(block(411, 64, 2), "1:0");
		assertPrinted(block(408, 64, 6), "0:0");
		// a 3x3 copy touches the corner of the source
		run("fill 420 64 10 422 64 12 stone", "Ida tp 420 64 10", "Ida //pos1", "Ida tp 422 64 12", "Ida //pos2", "Ida //copy",
				"Ida look 225 0", "Ida /stack 1");
		// A 3 by 3 copy moves 3 each way, so the copy covers x 423 to 425 and z 7 to 9, and 426 64
		// 8 is left out.
		assertPrinted(block(423, 64, 7), "1:0");
		assertPrinted(block(426, 64, 8), "0:0");
		assertPrinted(run("Ida /stack x"), "§7/stack help");
		assertPrinted(run("Ida /move x"), "§7/move help");
	}

	@Test
	void rtAndPwAreAlphaAndTheParticleWandOutlinesTheSelection() {
		join("Jon");
		assertPrinted(run("Jon /rt 4"), ALPHA);
		assertPrinted(run("Jon /pw"), ALPHA);
		run("Jon tp 500 64 0", "Jon //pos1", "Jon /patheriatools settings");
		// Slot 19 of the settings menu is switched on and shows 160:5 named On.
		assertPrinted(run("Jon inv 19"), "[Jon] slot 19: 160:5 x1 \"§aOn\"");
		assertPrinted(run("Jon close"), "Settings saved!");
		// no complete selection, no outline
		assertFalse(run("tick 21").contains("[Jon] particle"));
		run("Jon tp 501 65 1", "Jon //pos2");
		// The selection 500 64 0 to 501 65 1 is outlined from 500 64 0 to 502 66 2. The x edges
		// give 3 × 4 points, and the y and z edges give 4 each, so 20 flames are expected in all.
		String out = run("tick 21");
		assertPrinted(out, "[Jon] particle FLAME 500.0 64.0 0.0 x1", "[Jon] particle FLAME 502.0 66.0 2.0 x1",
				"[Jon] particle FLAME 500.0 65.0 2.0 x1");
		assertEquals(20, lines(out).stream().filter(l -> l.startsWith("[Jon] particle FLAME")).count(), out);
	}
}
