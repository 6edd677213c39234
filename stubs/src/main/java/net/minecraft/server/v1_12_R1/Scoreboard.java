// Stand-in for net.minecraft.server v1_12_R1, written from BravizoTools' calls only.
package net.minecraft.server.v1_12_R1;

import java.util.LinkedHashMap;
import java.util.Map;

/** A scoreboard: objectives by name. */
public class Scoreboard {

	private final Map<String, ScoreboardObjective> objectives = new LinkedHashMap<>();

	public ScoreboardObjective registerObjective(String name, IScoreboardCriteria criteria) {
		if (objectives.containsKey(name)) {
			throw new IllegalArgumentException("An objective with the name '" + name + "' already exists!");
		}
		ScoreboardObjective objective = new ScoreboardObjective(name);
		objectives.put(name, objective);
		return objective;
	}
}
