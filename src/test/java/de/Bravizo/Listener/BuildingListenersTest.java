/*
 * Checks the building tool listeners on one shared server. Each test joins its own player and
 * works in its own x range (3, 700, 800 up to 1500), so placed blocks do not disturb other tests.
 * A test switches a tool on by command, drives clicks, drops, swaps and ticks, and asserts on the
 * printed event results, block states, action bar, sidebar and inventory lines.
 */
package de.Bravizo.Listener;

import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.IOException;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import de.Bravizo.PluginTestBase;

/** Issue 5, jobs 9-14 and 17: the tool listeners, with WorldEdit. Each player builds in an area of its own. */
class BuildingListenersTest extends PluginTestBase {

	@BeforeAll
	static void start() {
		startServer(true, true);
		// TaskManager runs from tick 100 on.
		run("tick 100");
	}

	@Test
	void cslabsLeavesTheHalfNotLookedAt() {
		join("Liv");
		// Two double slabs with data 0 are placed, and a smooth one with data 8.
		run("set 3 64 0 43:0", "set 3 64 2 43:0", "set 3 64 4 43:8");
		assertPrinted(run("Liv /cslabs"), "CleverSlabs turned§f: §e§aOn");
		// upper half looked at: the lower stays
		assertPrinted(run("Liv tp 0.5 64 0.5 270 18", "Liv break 3 64 0"), "Liv break 3 64 0 cancelled, block is 44:0");
		// lower half looked at: the upper stays
		assertPrinted(run("Liv tp 0.5 64 2.5 270 28", "Liv break 3 64 2"), "Liv break 3 64 2 cancelled, block is 44:8");
		// the smooth double slab (data 8) breaks as usual
		assertPrinted(run("Liv tp 0.5 64 4.5 270 18", "Liv break 3 64 4"), "Liv broke 43:8 at 3 64 4");
		// An unknown argument prints the help hint.
		assertPrinted(run("Liv /cslabs x"), "§7/cslabs help");
	}

	@Test
	void lineswopShiftsTheRowsOnSwapping() {
		join("Max");
		// dirt into slot 9, stone into the hot bar's slot 0
		run("Max hold dirt", "Max inv 36", "Max inv 9", "Max hold stone", "Max hold glass", "Max swap", "Max hold stone");
		assertPrinted(run("Max /lineswop"), "LineSwop turned§f: §e§aOn");
		// The first swap is cancelled, shifts the rows and keeps the glass in the off hand. Dirt
		// from slot 9 moves to hot bar slot 0 and the stone goes to 27, shown as level 2 and row 1
		// of 4.
		assertPrinted(run("Max swap", "Max state"), "[Max] level 2", "[Max] actionbar: §3LineSwop §e1§7/§e4",
				"Max swap cancelled", "off hand: 20:0 x1", "Max inventory: 0=3:0 x1 27=1:0 x1 40=20:0 x1\n");
		run("Max swap", "Max swap");
		// Four swaps in total bring the rows back: stone in slot 0, dirt in 9, level 1, row 4 of
		// 4.
		assertPrinted(run("Max swap", "Max state"), "[Max] level 1", "[Max] actionbar: §3LineSwop §e4§7/§e4",
				"Max inventory: 0=1:0 x1 9=3:0 x1 40=20:0 x1\n");
		// When switched off, the swap goes through as usual and exchanges the hands.
		assertPrinted(run("Max /lineswop", "Max swap"), "§cOff", "Max swapped: main hand 20:0 x1, off hand 1:0 x1");
	}

	@Test
	void bcSpongeSwitchesAndPlacesItsBlock() {
		join("Ned");
		// Switching on puts the named sponge 19:1 in slot 0.
		assertPrinted(run("Ned /bc", "Ned state"), "BlockChange turned§f: §e§aOn", "held slot 0: 19:1 x1 \"§3Blockchange\"");
		assertPrinted(run("tick 1"), "[Ned] actionbar: §3Mushroom white");
		// A drop is cancelled. It plays the sound and raises the stack to 2, which selects the
		// next block (brown mushroom on the next tick).
		assertPrinted(run("Ned drop"), "[Ned] sound ENTITY_CHICKEN_EGG 0.5 0.3", "Ned drop cancelled, holds 19:1 x2");
		assertPrinted(run("tick 1"), "[Ned] actionbar: §3Mushroom brown");
		// An unsneaked drop steps up to 3, and a sneaked drop steps back down to 2.
		assertPrinted(run("Ned drop", "Ned sneak on", "Ned drop", "Ned sneak off"), "holds 19:1 x3", "holds 19:1 x2");
		// With the stack at 2, placing puts the block 99:14.
		assertPrinted(run("Ned tp 700.5 64 0.5", "Ned place 700 64 2"), "Ned placed 99:14 at 700 64 2");
		// the lit lamp's redstone block goes again a tick later, one the player built stays
		run("set 704 67 2 redstone_block", "Ned hold sponge:1 15");
		assertPrinted(run("Ned place 704 66 2", "tick"), "Ned placed 124:0 at 704 66 2");
		assertBlock(704, 65, 2, "0:0");
		assertBlock(704, 67, 2, "152:0");
		// toggle switches the tool off as well.
		assertPrinted(run("Ned /bc toggle"), "BlockChange turned§f: §e§cOff");
		assertPrinted(run("Ned /bc foo"), "§7/bc help");
	}

	@Test
	void idsShowsTheIdsInTheActionBarAndTheSidebar() {
		join("Oli");
		// Pitch 90 looks straight down at the grass below.
		run("Oli tp 800.5 64 0.5 0 90");
		assertPrinted(run("Oli /ids", "tick 1"), "ItemIDs turned§f: §e§aOn",
				"[Oli] sidebar \"§3ItemIDs\" | §eItemInHand §7- §60 §f: §60 = 0 | §eLookingAt §7- §62§f : §60 = 0");
		run("Oli hold stone");
		// Changing slots writes to the action bar: a blank line for empty slot 1, and "1 : 0" for
		// the stone in slot 0.
		assertPrinted(run("Oli slot 1", "Oli slot 0"), "[Oli] actionbar: \n", "[Oli] actionbar: §31§f : §30");
		// The sidebar picks up the new held item only on the next tick.
		assertPrinted(run("tick 1"), "| §eItemInHand §7- §61§f : §60 = 0 |");
		assertPrinted(run("Oli /ids", "tick 1"), "ItemIDs turned§f: §e§cOff", "[Oli] sidebar removed");
		assertPrinted(run("Oli /ids foo"), "§7/ids help");
	}

	@Test
	void infotoolTellsTheBlockClickedOrLookedAt() {
		join("Pia");
		run("set 900 64 3 wool:5", "Pia tp 900.5 64 0.5");
		assertPrinted(run("Pia /infotool"), "Infotool loaded!");
		// A right click on a block reports its id:data and coordinates.
		assertPrinted(run("Pia click right 900 64 3"), "[Pia] chat: §3BravizoTools §f: §7ID §e35:5 §7[§8900§f, §864§f, §83§7]");
		// A left click with no block given uses the block looked at, here the grass under the
		// player.
		assertPrinted(run("Pia look 0 90", "Pia click left"), "ID §e2:0 §7[§8900§f, §863§f, §80§7]");
		assertPrinted(run("Pia /infotool x"), "§7/infotool help");
	}

	@Test
	void pwtBindsACommandToTheHeldItem() {
		join("Quin");
		run("Quin hold stone 5");
		// The held stack of five stones becomes a single item named Powertool, with the bound
		// command, trailing space included, in its lore.
		assertPrinted(run("Quin /pwt /nv", "Quin state"), "Powertool loaded§f: §e/nv ",
				"held slot 0: 1:0 x1 \"§3Powertool\" [/nv ]");
		// A right click runs the bound command as the player.
		assertPrinted(run("Quin click right"), "[Quin] command /nv \n", "[Quin] effect NIGHT_VISION");
		// A command without a leading slash is refused with the help hint.
		assertPrinted(run("Quin /pwt nv"), "§7/pwt help");
	}

	@Test
	void toolListenersPassOverAnItemWithoutName() {
		join("Ida");
		run("Ida hold stone", "Ida lore plain");
		String out = run("Ida click right", "Ida click left 0 63 0");
		// An item with lore but no display name must pass through both click paths without an
		// error line.
		assertFalse(out.contains("error"), out);
	}

	@Test
	void doorItemsSwitchTheDoorHalves() {
		join("Rex");
		// An iron door is set up: lower half 71:0, upper half 71:8.
		run("set 1000 64 0 71:0", "set 1000 65 0 71:8", "Rex hold iron_door");
		run("Rex click right 1000 65 0");
		// Clicking the upper half changes the lower half's data from 0 to 1, and a second click
		// raises it to 2.
		assertPrinted(block(1000, 64, 0), "71:1");
		run("Rex click right 1000 64 0");
		assertPrinted(block(1000, 64, 0), "71:2");
		// sneaking puts the lower half's state above
		run("Rex sneak on", "Rex click right 1000 64 0", "Rex sneak off");
		// The physics check on the upper half is cancelled, so the state written there stays.
		assertPrinted(run("physics 1000 65 0"), "71:2 -> 71:2 (physics cancelled)");
		run("set 1002 64 0 64:3", "set 1002 65 0 64:8", "Rex hold 427");
		run("Rex click right 1002 64 0");
		// The wooden door cycles as well: its lower half goes from data 3 back to 0.
		assertPrinted(block(1002, 64, 0), "64:0");
		// a wooden door item leaves the iron door alone
		run("Rex click right 1000 64 0");
		// Item 427 only acts on the wooden door, so the iron door keeps 71:2.
		assertPrinted(block(1000, 64, 0), "71:2");
	}

	@Test
	void ironTrapdoorOpensWhenClickedWithOne() {
		join("Sam");
		run("set 1100 64 3 167:0", "Sam hold iron_trapdoor", "Sam click right 1100 64 3");
		// A click sets the open value, 167:0 to 167:4. A sneaking click leaves it at 4.
		assertPrinted(block(1100, 64, 3), "167:4");
		run("Sam sneak on", "Sam click right 1100 64 3");
		assertPrinted(block(1100, 64, 3), "167:4");
	}

	@Test
	void laddersGoAboveTheClickedBlock() {
		join("Tom");
		// Facing north (yaw 180), a click on the top of the block at y 63 puts a ladder at y 64
		// with data 3.
		run("Tom tp 1200.5 64 6.5 180 0", "Tom hold ladder", "Tom click right 1200 63 5");
		assertPrinted(block(1200, 64, 5), "65:3");
		run("Tom click right 1200 64 5");
		// The ladder added above by the second click survives physics.
		assertPrinted(run("physics 1200 65 5"), "65:3 -> 65:3 (physics cancelled)");
		run("set 1201 64 5 stone", "Tom click right 1201 63 5");
		// When the space above is taken, the stone stays and no ladder is placed.
		assertPrinted(block(1201, 64, 5), "1:0");
	}

	@Test
	void paintingsTakeTheArtOfTheStackAmount() {
		join("Uma");
		run("set 1300 64 3 stone", "Uma tp 1300.5 64 0.5", "Uma hold painting 3");
		// The stack amount of 3 chooses which art the painting is hung with.
		assertPrinted(run("Uma hang 1300 64 3"), "[world] painting placed 1300 64 2 facing NORTH art AZTEC2");
		assertPrinted(run("Uma rightclick"), "[world] painting 1300 64 2 facing NORTH art BOMB");
		// A plain right click steps the art forward, and a sneaking one steps it back.
		assertPrinted(run("Uma sneak on", "Uma rightclick", "Uma sneak off"), "art AZTEC2");
		// A drop is cancelled and raises the stack from 3 to 4.
		assertPrinted(run("Uma drop"), "[Uma] sound ENTITY_CHICKEN_EGG", "Uma drop cancelled, holds 321:0 x4");
		// past 25 the count starts again at one
		assertPrinted(run("Uma hold painting 25", "Uma rightclick", "Uma state"), "art WITHER", "held slot 0: 321:0 x1,");
	}

	@Test
	void pumpkinsFaceThePlayerAndFollowTheirFlag() throws IOException {
		join("Vic");
		// The player faces north toward the stone at z 8 while holding a pumpkin.
		run("set 1400 64 8 stone", "set 1402 64 8 stone", "Vic tp 1400.5 64 10.5 180 0", "Vic hold pumpkin");
		run("Vic click right 1400 64 8");
		// A click on the side facing the player puts the pumpkin at z 9 with data 0.
		assertPrinted(block(1400, 64, 9), "86:0");
		run("Vic look 270 60", "Vic click right 1400 64 8");
		// Looking down from yaw 270 and clicking puts the pumpkin on top with data 1.
		assertPrinted(block(1400, 65, 8), "86:1");
		// the flag is read from config.yml at each click
		Path config = Path.of("plugins/BravizoTools/config.yml");
		String on = java.nio.file.Files.readString(config);
		java.nio.file.Files.writeString(config, on.replace("UseCustomPumpkins: 'true'", "UseCustomPumpkins: 'false'"));
		try {
			run("Vic look 180 0", "Vic click right 1402 64 8");
			// With the flag set to false, the plugin places nothing, so the block stays air.
			assertPrinted(block(1402, 64, 9), "0:0");
		} finally {
			// The original config is written back in finally, so later tests see the flag on even
			// if the assertion fails.
			java.nio.file.Files.writeString(config, on);
		}
	}

	@Test
	void woodenAxeSetsThePositionsAndRerunsTheMask() {
		join("Wes");
		run("Wes tp 1500 64 0", "Wes hold wood_axe");
		// A left click into the air runs //pos1 at the player's own position, and a right click
		// runs //pos2.
		assertPrinted(run("Wes click left"), "[Wes] command //pos1", "[WorldEdit] Wes pos1 set to 1500 64 0");
		assertPrinted(run("Wes click right"), "[WorldEdit] Wes pos2 set to 1500 64 0");
		// A left click on a block does not run //pos1.
		assertFalse(run("Wes click left 1500 63 0").contains("//pos1"));
		run("Wes //mask stone");
		// After a brush is used, the last //mask is run again within five ticks.
		assertPrinted(run("Wes //brush sphere stone 3", "tick 5"), "[WorldEdit] Wes //mask stone");
	}
}
