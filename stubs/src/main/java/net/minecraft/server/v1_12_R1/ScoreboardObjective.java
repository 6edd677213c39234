// Stand-in for net.minecraft.server v1_12_R1, written from BravizoTools' calls only.
package net.minecraft.server.v1_12_R1;

/** An objective of a scoreboard: a name, a criteria and the title shown. */
public class ScoreboardObjective {

	private final Scoreboard scoreboard;
	private final String name;
	private final IScoreboardCriteria criteria;
	private String displayName;

	public ScoreboardObjective(Scoreboard scoreboard, String name, IScoreboardCriteria criteria) {
		this.scoreboard = scoreboard;
		this.name = name;
		this.criteria = criteria;
		this.displayName = name;
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}
}
