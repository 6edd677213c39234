// Stand-in for net.minecraft.server v1_12_R1, written from BravizoTools' calls only.
package net.minecraft.server.v1_12_R1;

/** Sets the score of one entry of an objective on the client. */
public class PacketPlayOutScoreboardScore implements Packet<Object> {

	public final String entry;
	public final String objective;
	public final int score;

	public PacketPlayOutScoreboardScore(ScoreboardScore score) {
		this.entry = score.getPlayerName();
		this.objective = score.getObjective().getName();
		this.score = score.getScore();
	}
}
