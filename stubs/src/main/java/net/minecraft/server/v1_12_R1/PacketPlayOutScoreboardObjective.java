// Stand-in for net.minecraft.server v1_12_R1, written from BravizoTools' calls only.
package net.minecraft.server.v1_12_R1;

/** Creates (mode 0), removes (1) or updates (2) an objective on the client. */
public class PacketPlayOutScoreboardObjective implements Packet<Object> {

	public final String name;
	public final String displayName;
	public final int mode;

	public PacketPlayOutScoreboardObjective(ScoreboardObjective objective, int mode) {
		this.name = objective.getName();
		this.displayName = objective.getDisplayName();
		this.mode = mode;
	}
}
