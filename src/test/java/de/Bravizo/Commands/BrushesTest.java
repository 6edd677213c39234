/*
 * Runs the gradient, plants, biome and tree brushes on one shared test server by sending player
 * and console commands as strings to run, then checks the printed lines, the blocks (as "id:data")
 * and the tree files left on disk. The server is started once for the whole class, so blocks,
 * players and files carry over between tests. Each test therefore joins a player of its own and
 * works at its own coordinates: gradient near 100 and 110, plants near 500, biomes near 200 to
 * 305, trees near 300, 400, 0 and 600.
 */
package de.Bravizo.Commands;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Arrays;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import de.Bravizo.PluginTestBase;

/** Issue 6, jobs 1-4: the gradient, plants, biome and tree brushes (WorldEdit present). */
class BrushesTest extends PluginTestBase {

	/**
	 * Chat prefix that the expected plugin messages in these tests begin with.
	 */
	private static final String P = "§3BravizoTools §f: §7";

	@BeforeAll
	static void start() {
		startServer(true, true);
	}

	/**
	 * Queries the biome of column x z in "world" and expects the answer line; for example,
	 * assertBiome(203, 200, "JUNGLE") expects "biome world 203 200 JUNGLE".
	 */
	private static void assertBiome(int x, int z, String biome) {
		assertPrinted(run("biome " + x + " " + z), "biome world " + x + " " + z + " " + biome);
	}

	@Test
	void gradientBlendsMaskedBlocksAroundTheTarget() {
		join("Gina");
		// Builds a 9 by 4 by 9 box of white wool (x and z 96 to 104, y 60 to 63) and stands Gina
		// above its centre with pitch 90, so a plain right click aims at 100 63 100.
		run("fill 96 60 96 104 63 104 wool:0", "Gina tp 100.5 64 100.5 0 90", "Gina hold wool:0");
		// Onecolor builds the palette from the held white wool, the mask keeps the brush on 35:0,
		// size 1 sets the radius and random 0 is used so that the result is fixed.
		assertPrinted(run("Gina /gradient onecolor", "Gina /gradient mask 35:0", "Gina /gradient size 1", "Gina /gradient random 0"),
				P + "Gradient set to only one color!", P + "Gradient mask set!", P + "Size set to§f: §e1", P + "Random set to§f: §e0");
		assertPrinted(run("Gina slot 1", "Gina /gradient"), P + "GradientTool loaded!");
		run("Gina click right");
		// white palette, random 0: every masked block within radius 1 of 100 63 100 takes its first step
		assertBlock(100, 63, 100, "80:0");
		// A radius 1 sphere holds only offsets with x²+y²+z² ≤ 1, the centre and its six face
		// neighbours, so 99 63 100 (offset -1,0,0) changes.
		assertBlock(99, 63, 100, "80:0");
		assertBlock(100, 62, 100, "80:0");
		// Offset 1,-1,1 gives 1+1+1 = 3 > 1, so this block is outside the sphere and keeps its
		// wool.
		assertBlock(101, 62, 101, "35:0");
		assertPrinted(run("Gina /gradient undo"), P + "Undo done!");
		assertBlock(100, 63, 100, "35:0");
		assertBlock(99, 63, 100, "35:0");

		// two colours: white to red, shown above the player
		run("Gina hold wool:0");
		assertPrinted(run("Gina /gradient add"), P + "First gradient color set!");
		// an item of no colour keeps the first pick
		assertPrinted(run("Gina hold stick", "Gina /gradient add"), P + "Gradient color not found!");
		run("Gina hold wool:14");
		// The palette preview is sent to Gina only, as block changes, from 100 67 100 (three above
		// her feet) up to the red end at 100 80 100.
		assertPrinted(run("Gina /gradient add", "Gina /gradient palette"), P + "Second gradient color set!",
				"[Gina] blockchange 100 67 100 80:0", "[Gina] blockchange 100 80 100 35:14", P + "Palette created at your location!");

		// custom gradient from clicked blocks
		run("set 102 63 100 stone", "Gina slot 2");
		assertPrinted(run("Gina /gradient custom start"), P + "Rightclick blocks in order");
		assertPrinted(run("Gina click right 100 63 100", "Gina click right 102 63 100"), P + "Color added to gradient!");
		String out = run("Gina /gradient custom save", "Gina /gradient palette");
		assertPrinted(out, P + "Gradient color saved!", "[Gina] blockchange 100 67 100 35:0", "[Gina] blockchange 100 68 100 1:0");
		// Two clicked blocks make a two-row preview (67 and 68), so nothing is sent for y 69.
		assertFalse(out.contains("blockchange 100 69 100"), out);
		assertPrinted(run("Gina /gradient custom clear"), P + "Gradient cleared!");
	}

	@Test
	void gradientRefusesUnknownColoursWrongSizesAndAMissingMask() {
		join("Gus");
		run("Gus hold stick");
		// A stick has no colour and "x" is not a size, so each command answers with its error
		// line.
		assertPrinted(run("Gus /gradient add", "Gus /gradient size x"), P + "Gradient color not found!", P + "/gradient help");
		run("Gus hold wool:0", "Gus /gradient onecolor", "Gus slot 1", "Gus /gradient", "Gus tp 110.5 64 110.5 0 90");
		assertPrinted(run("Gus click right"), P + "No mask set!");
		// Without a mask the click changes nothing, so the target keeps its 2:0.
		assertBlock(110, 63, 110, "2:0");
	}

	@Test
	void plantsToolPlantsOnMaskedBlocksAndUndoes() {
		join("Pia");
		assertPrinted(run("Pia /plants"), P + "PlantTool loaded!");
		// Before any plant is chosen, a click only points to the edit menu.
		assertPrinted(run("Pia click right 500 63 500"), P + "§e/plants edit §7to add some plants");
		assertPrinted(run("Pia /plants edit"), "[Pia] inventory \"§3BravizoTools Plants\" (54)");
		// Sixteen clicks on slot 51 of the 54-slot menu, after which slot 49 must show the red
		// flower.
		String[] clicks = new String[16];
		Arrays.fill(clicks, "Pia inv 51");
		assertPrinted(run(clicks), "[Pia] slot 49: 38:0 x1 \"§7Red Flower\"");
		run("Pia close");

		// a clicked block: the plant goes on top of it
		run("Pia click right 500 63 500");
		// The plant goes one above the clicked block at y 63.
		assertBlock(500, 64, 500, "38:0");
		assertPrinted(run("Pia /pu"), P + "Undo done!");
		assertBlock(500, 64, 500, "0:0");

		// with a mask, masked blocks are planted over
		run("set 501 64 500 stone");
		assertPrinted(run("Pia /plants mask 1:0"), P + "Plants mask set!");
		run("Pia click right 501 63 500");
		assertBlock(501, 64, 500, "38:0");
		run("Pia /plants undo");
		assertBlock(501, 64, 500, "1:0");

		// direction down: under the clicked block; a click in the air aims at the block in sight
		assertPrinted(run("Pia /plants dir"), P + "Plants direction changed!");
		run("set 502 70 500 stone", "Pia click right 502 70 500");
		assertBlock(502, 69, 500, "38:0");
		// The second dir turns the direction back up; looking straight down from 503.5 64 500.5
		// aims at 503 63 500, so the plant lands at y 64.
		run("Pia /plants dir", "Pia tp 503.5 64 500.5 0 90", "Pia click right");
		assertBlock(503, 64, 500, "38:0");
	}

	@Test
	void biomeBrushPaintsTheChosenBiomeAndMixes() {
		join("Bea");
		String menu = run("Bea /pbiomes");
		assertPrinted(menu, "[Bea] inventory \"§3BravizoBiomes\" (27)", "[Bea] slot 0: 299:0 x1 \"§aJungle\"");
		// a weight given before any choice: the click stays in the menu
		assertPrinted(run("Bea inv 0 middle"), "Bea click on slot 0 cancelled");
		assertPrinted(run("Bea close"), P + "No biome selected!");

		// another player's choice stays when Bea chooses
		run("join Cal", "Cal op on", "Cal /pbiomes", "Cal inv 2", "Bea /pbiomes");
		assertPrinted(run("Bea inv 0"), P + "Biome selected§f: §eJungle", "[Bea] inventory closed");
		assertPrinted(run("Bea state"), "held slot 0: 338:0 x1 \"§3Pbiomes§f: §7Jungle\"");
		run("Bea tp 200.5 64 200.5 0 90", "Bea click right");
		// default size 3: a disc of columns around 200 200
		assertBiome(203, 200, "JUNGLE");
		assertBiome(202, 202, "JUNGLE");
		assertBiome(204, 200, "PLAINS");
		assertBiome(203, 203, "PLAINS");
		run("Cal tp 200.5 64 260.5 0 90", "Cal click right");
		assertBiome(200, 260, "OCEAN");

		// size 3, then 4; Sea added (right click) and weighed (middle click)
		run("Bea /pbiomes", "Bea inv 25", "Bea inv 25 right", "Bea inv 2 right", "Bea inv 2 middle", "Bea inv 2 middle", "Bea close");
		// With more than one biome in the mix, the tool's name shows Random.
		assertPrinted(run("Bea state"), "\"§3Pbiomes§f: §7Random\"");
		run("Bea tp 300.5 64 200.5 0 90", "Bea click right");
		// Offset 5,0 gives 25 > 16, which is outside the size 4 disc.
		assertBiome(305, 200, "PLAINS");
		// Collects the biome of every column with x²+z² ≤ 16 around 300 200; finding jungle and
		// ocean but no plains shows that the whole disc was painted from the mix.
		StringBuilder disc = new StringBuilder();
		for (int x = -4; x <= 4; x++)
			for (int z = -4; z <= 4; z++)
				if (x * x + z * z <= 16)
					disc.append(run("biome " + (300 + x) + " " + (200 + z)));
		assertPrinted(disc.toString(), " JUNGLE", " OCEAN");
		assertFalse(disc.toString().contains(" PLAINS"), disc.toString());
	}

	@Test
	void treesAreSavedPastedPlantedAndDeleted() {
		join("Tom");
		// Gold under Tom's feet marks the place for create, and the three-block tree stands 25
		// blocks further on x and z, at 325, which is the distance the paste below works back
		// from.
		run("set 300 63 300 gold_block", "set 325 64 325 log", "set 325 65 325 leaves", "set 325 66 325 100:14", "Tom tp 300.5 64 300.5");
		String out = run("Tom /trees create oak");
		// The sign is placed on the gold block, where Tom stands.
		assertPrinted(out, P + "Setting up trees", "[Tom] sign 300 64 300 oak | §8rightclick to | §8select trees | §3ooo",
				P + "Treebrush loaded!");
		assertPrinted(run("Tom state"), "inventory: 0=439:0 x1 \"§3Treetool\" [oak]");
		File trees = new File("plugins/BravizoTools/trees");
		// One tree is found, so only 0.tree is written.
		assertTrue(new File(trees, "oak/0.tree").isFile());
		assertFalse(new File(trees, "oak/1.tree").exists());

		// the Treetool pastes the tree 25 back on x and z from the target, one block up
		assertPrinted(run("Tom /trees rotation"), P + "Tree rotation§f: §e§cOff");
		run("Tom slot 0", "Tom tp 400.5 64 400.5 0 90", "Tom click right");
		assertBlock(400, 64, 400, "17:0");
		assertBlock(400, 65, 400, "18:0");
		assertBlock(400, 66, 400, "100:14");
		assertPrinted(run("Tom /trees undo"), P + "Undo done!");
		assertBlock(400, 64, 400, "0:0");
		// Offset 2 raises the paste by two, so the log lands at 66 instead of 64.
		assertPrinted(run("Tom /trees offset 2"), P + "Tree yOffset§f: §e2");
		run("Tom click right");
		assertBlock(400, 66, 400, "17:0");
		run("Tom /trees undo", "Tom /trees offset 0");
		// rotated pastes near x and z 0 stay on the target, whichever quarter turn they take
		run("Tom /trees rotation", "Tom tp 0.5 64 0.5 0 90");
		// Rotation is random per paste, so eight runs are used to cover more than one quarter
		// turn; each is undone before the next.
		for (int i = 0; i < 8; i++) {
			run("Tom click right");
			assertBlock(0, 64, 0, "17:0");
			assertBlock(0, 65, 0, "18:0");
			run("Tom /trees undo");
		}
		// Turns rotation off again before the /rp checks, so the tree is not rotated.
		run("Tom /trees rotation", "Tom tp 400.5 64 400.5 0 90");

		// /rp pastes one per matched block, on the block's level
		run("Tom hold stone", "Tom /rp 0 #trees[oak]");
		assertBlock(400, 63, 400, "17:0");
		assertBlock(400, 64, 400, "18:0");
		run("Tom /trees undo");
		assertBlock(400, 63, 400, "2:0");

		// the sign gives the tool, the list offers trees and packages
		run("Tom tp 300.5 64 300.5", "Tom slot 5");
		assertPrinted(run("Tom click right 300 64 300"), P + "Treebrush loaded!");
		assertPrinted(run("Tom /trees package create forest"), P + "§2Tree added!");
		assertTrue(new File(trees, "PACKAGES/pack-forest/0.tree").isFile());
		run("Tom slot 6");
		// The list menu holds the single tree folder in slot 0 and the package in slot 1.
		assertPrinted(run("Tom /trees list"), "[Tom] inventory \"§3TreeSystem\" (54): 0=6:0 x1 \"§2oak\"", "1=54:0 x1 \"§2pack-forest\"");
		assertPrinted(run("Tom inv 1"), P + "Treebrush loaded!", "[Tom] inventory closed");
		assertPrinted(run("Tom state"), "held slot 6: 439:0 x1 \"§3Treetool\" [PACKAGES/pack-forest]");

		assertPrinted(run("Tom /trees delete oak"), P + "§4Trees deleted!");
		// Deleting the trees also removes their sign at 300 64 300.
		assertBlock(300, 64, 300, "0:0");
		assertPrinted(run("Tom /trees package delete forest"), P + "§4Trees deleted!");
		assertFalse(new File(trees, "oak").exists() || new File(trees, "PACKAGES/pack-forest").exists());
	}

	@Test
	void treesRefuseAPlaceWithoutGoldAndUnknownNames() {
		join("Ted");
		// Nothing is set at 600, so there is no gold or emerald block under Ted.
		run("Ted tp 600.5 64 600.5");
		assertPrinted(run("Ted /trees create elm", "Ted /trees package create elm"), P + "Walk on a gold/emerald block");
		assertPrinted(run("Ted /trees delete elm", "Ted /trees package delete elm"), P + "§cNo trees found!");
		assertFalse(new File("plugins/BravizoTools/trees/elm").exists());
	}
}
