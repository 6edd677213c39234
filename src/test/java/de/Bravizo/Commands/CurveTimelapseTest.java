package de.Bravizo.Commands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import de.Bravizo.PluginTestBase;
import de.Bravizo.Methods.Curve.SplineFetcher;

/**
 * Issue 6, jobs 5 and 6: /curve and /fl (alpha notice; their tools and the curve code behind it)
 * and /timelapse. The advanced timelapse clears the recorded world, so it runs first.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class CurveTimelapseTest extends PluginTestBase {

	private static final String P = "§3BravizoTools §f: §7";

	@BeforeAll
	static void start() {
		startServer(true, true);
	}

	/** SplineFetcher as /curve calls it, run by the server in the next tick; returns the output. */
	private static String curve(String name, Location pos3, int gravity, Material mat) {
		Player p = Bukkit.getPlayer(name);
		Bukkit.getScheduler().scheduleSyncDelayedTask(Bukkit.getPluginManager().getPlugin("BravizoTools"), () -> SplineFetcher
				.sendToPlayer(p, Curve.pos1.get(name), Curve.pos2.get(name), pos3, gravity, mat, 0));
		return run("tick");
	}

	/** The blocks of that material in the box, as "x y z". */
	private static Set<String> blocksOf(Material mat, int x1, int y1, int z1, int x2, int y2, int z2) {
		World w = Bukkit.getWorld("world");
		Set<String> set = new HashSet<>();
		for (int x = x1; x <= x2; x++)
			for (int y = y1; y <= y2; y++)
				for (int z = z1; z <= z2; z++)
					if (w.getBlockAt(x, y, z).getType() == mat)
						set.add(x + " " + y + " " + z);
		return set;
	}

	/** Every block is reached from the first through blocks that touch (face, edge or corner). */
	private static void assertTouching(Set<String> blocks, String first) {
		Set<String> seen = new HashSet<>();
		ArrayDeque<String> todo = new ArrayDeque<>();
		todo.add(first);
		seen.add(first);
		while (!todo.isEmpty()) {
			String[] c = todo.poll().split(" ");
			for (int dx = -1; dx <= 1; dx++)
				for (int dy = -1; dy <= 1; dy++)
					for (int dz = -1; dz <= 1; dz++) {
						String n = (Integer.parseInt(c[0]) + dx) + " " + (Integer.parseInt(c[1]) + dy) + " " + (Integer.parseInt(c[2]) + dz);
						if (blocks.contains(n) && seen.add(n))
							todo.add(n);
					}
		}
		assertEquals(blocks, seen);
	}

	@Test
	void curveAndFreelineAnswerAlphaWhileTheirToolsWork() {
		join("Cleo");
		assertPrinted(run("Cleo /curve", "Cleo /fl"), P + "This feature is not available in the alpha version!");
		run("Cleo hold stick 1 &3Curvetool");
		assertPrinted(run("Cleo click left -100 70 0"), P + "§epos1§7 added!");
		assertPrinted(run("Cleo click right -80 70 10"), P + "§epos2§7 added!");
		run("Cleo tp -90.5 76 3.5", "Cleo sneak on");
		assertPrinted(run("Cleo click right"), P + "§epos3§7 added!");
		assertEquals(new Location(Bukkit.getWorld("world"), -80, 70, 10), Curve.pos2.get("Cleo"));

		join("Finn");
		run("Finn tp -200.5 64 0.5", "Finn hold blaze_rod 1 &3Freeline");
		assertPrinted(run("Finn click right"), P + "Freeline calculating... Move to create line!");
		assertPrinted(run("Finn move -199.5 64 0.5", "Finn move -198.5 64 1.5"), "[Finn] blockchange -201 64 0 95:9",
				"[Finn] blockchange -200 64 0 95:9");
		assertPrinted(run("Finn click right"), P + "Freeline paused...");
		run("Finn hold stick");
		assertPrinted(run("Finn click right"), P + "Only blocks allowed!");
		run("Finn hold wool:3");
		assertPrinted(run("Finn click right -200 63 0"), P + "Freeline material set!");
		assertBlock(-201, 64, 0, "35:3");
		assertBlock(-200, 64, 0, "35:3");
		assertBlock(-199, 64, 1, "0:0");
	}

	@Test
	void curveRunsThroughItsThreePointsAndTouches() {
		join("Cid");
		run("Cid hold stick 1 &3Curvetool", "Cid click left -100 70 40", "Cid click right -80 72 50");
		Location mid = new Location(Bukkit.getWorld("world"), -90.5, 78, 43.5);
		assertPrinted(curve("Cid", mid, 0, Material.STONE), P + "Curve created!");
		Set<String> stone = blocksOf(Material.STONE, -101, 60, 39, -79, 90, 51);
		assertTrue(stone.containsAll(Set.of("-100 70 40", "-91 78 43", "-80 72 50")), stone.toString());
		assertTouching(stone, "-100 70 40");
		// smooth: it bends above the straight way to the middle point (y 74.2 at x -95)
		assertFalse(stone.contains("-95 74 41"), stone.toString());
	}

	@Test
	void lineAndGravityCurveJoinTwoPoints() {
		join("Lou");
		run("Lou hold stick 1 &3Curvetool", "Lou click left -100 70 80", "Lou click right -80 74 90");
		assertPrinted(curve("Lou", null, 0, null), "[Lou] blockchange -100 70 80 95:9", "[Lou] blockchange -80 74 90 95:9",
				P + "Click with a block to set material!");
		assertBlock(-90, 72, 85, "0:0");
		assertPrinted(curve("Lou", null, 0, Material.GOLD_BLOCK), P + "Curve created!");
		Set<String> line = blocksOf(Material.GOLD_BLOCK, -101, 60, 79, -79, 90, 91);
		assertEquals(21, line.size(), line.toString());
		assertTrue(line.containsAll(Set.of("-100 70 80", "-90 72 85", "-80 74 90")), line.toString());
		assertTouching(line, "-100 70 80");

		// gravity 5 bends the curve through the midpoint 5 below
		assertPrinted(curve("Lou", null, 5, Material.DIAMOND_BLOCK), P + "Curve created!");
		Set<String> bent = blocksOf(Material.DIAMOND_BLOCK, -101, 60, 79, -79, 90, 91);
		assertTrue(bent.containsAll(Set.of("-100 70 80", "-90 67 85", "-80 74 90")), bent.toString());
		assertTouching(bent, "-100 70 80");
	}

	@Test
	void curveWantsTwoPositions() {
		join("Max");
		run("Max hold stick 1 &3Curvetool", "Max click left -100 70 120");
		assertPrinted(curve("Max", null, 0, Material.STONE), P + "Please add at least two positions!");
		assertBlock(-100, 70, 120, "0:0");
	}

	@Test
	void timelapseClearsTheBoxStepByStepTowardsTheView() {
		join("Tim");
		assertPrinted(run("Tim /timelapse 20/5"), P + "You have to set pos1 and pos2!");
		assertPrinted(run("Tim /timelapse"), P + "TimelapseTool loaded!");
		run("fill -300 64 0 -298 66 2 stone", "fill -300 64 0 -300 64 2 wool:3", "Tim tp -299.5 64 -5.5 0 0");
		assertPrinted(run("Tim click left -300 64 0", "Tim click right -298 66 2"), P + "§epos1§7 added!", P + "§epos2§7 added!");
		assertPrinted(run("Tim /timelapse x/5"), P + "/timelapse help");
		assertPrinted(run("Tim /timelapse 10/"), P + "/timelapse help");
		assertPrinted(run("Tim /timelapse 10/ *"), P + "/timelapse help");
		assertPrinted(run("Tim /timelapse 10/5"), P + "Rightclick blocks to start timelapse!");
		run("Tim hold stone");
		assertPrinted(run("Tim click right"), P + "Timelapse started... please wait!", "[Tim] bossbar \"§3Block§f: §e1\" 0.00 WHITE SEGMENTED_20");
		assertPrinted(run("Tim state"), "held slot 0: empty");
		// 11 entries a run, slice by slice from the near side (z 0), each from the top down
		run("tick");
		assertBlock(-299, 64, 0, "0:0");
		assertBlock(-298, 66, 1, "0:0");
		assertBlock(-300, 65, 1, "1:0");
		assertBlock(-300, 64, 0, "35:3");
		assertPrinted(run("Tim /timelapse undo"), P + "§2Click block in hand to start next");
		assertPrinted(run("tick 10"), "[Tim] bossbar removed \"§3Block§f: §e1\"");
		assertBlock(-298, 64, 2, "0:0");
		assertBlock(-300, 64, 2, "35:3");
		assertPrinted(run("Tim /timelapse finish", "Tim /timelapse undo"), P + "Undo done!");
		assertBlock(-298, 64, 2, "1:0");
		// a run of a block the box does not hold leaves nothing to undo
		run("Tim /timelapse 10/5", "Tim hold gold_block", "Tim click right", "tick", "Tim /timelapse finish");
		assertPrinted(run("Tim /timelapse undo"), P + "Nothing left to undo!");

		// the whole box: 2 blocks every 2 ticks
		run("fill -300 64 0 -298 66 2 stone");
		assertPrinted(run("Tim /timelapse finish"), P + "Timelapse finished!");
		assertPrinted(run("Tim /timelapse 1/2 *"), P + "Timelapse started... please wait!");
		run("tick");
		assertBlock(-300, 66, 0, "0:0");
		assertBlock(-300, 65, 0, "1:0");
		assertPrinted(run("tick 30"), P + "Timelapse finished!");
		assertBlock(-298, 64, 2, "0:0");
		assertPrinted(run("Tim /timelapse 1/2 *"), P + "No blocks selected!");
		run("Tim /timelapse undo");
		assertBlock(-300, 66, 0, "1:0");
		// a held item stays, the watch goes beside it
		assertPrinted(run("Tim hold dirt", "Tim /timelapse", "Tim state"), "Tim inventory: 0=3:0 x1 1=347:0 x1 \"§3TimelapseTool\"");
	}

	@Test
	@Order(1)
	void advancedTimelapseRecordsThenClearsTheWorld() {
		// first, while only this chunk is loaded; it ticks until the clearing is done
		join("Ada");
		run("set -400 64 5 stone", "Ada tp -400.5 64 0.5", "Ada /timelapse advanced start", "tick", "set -400 70 0 gold_block", "tick",
				"Ada /timelapse advanced stop", "tick 20");
		assertBlock(-400, 70, 0, "41:0");
		assertBlock(-400, 63, 0, "0:0");
		run("tick 200");
		assertBlock(-400, 70, 0, "0:0");
		assertBlock(-390, 63, 10, "0:0");
		assertBlock(-400, 64, 5, "0:0");
		// a second run clears as well
		run("set -400 70 0 gold_block", "Ada /timelapse advanced start", "tick", "Ada /timelapse advanced stop", "tick 200");
		assertBlock(-400, 70, 0, "0:0");
		// a block that changes during the recording is listed once, so the blocks recorded after it are cleared too
		run("fill -400 64 0 -398 66 2 stone", "Ada /timelapse advanced start", "tick", "fill -400 64 0 -398 66 2 gold_block", "tick",
				"set -395 64 0 stone", "tick", "Ada /timelapse advanced stop", "tick 25");
		assertBlock(-395, 64, 0, "0:0");
	}
}
