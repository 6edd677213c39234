// Stand-in for net.minecraft.server v1_12_R1, written from BravizoTools' calls only.
package net.minecraft.server.v1_12_R1;

/** Shows an objective in a display slot: 0 the player list, 1 the sidebar, 2 below the name. */
public class PacketPlayOutScoreboardDisplayObjective implements Packet<Object> {

	public final int slot;
	public final String name;

	public PacketPlayOutScoreboardDisplayObjective(int slot, ScoreboardObjective objective) {
		this.slot = slot;
		this.name = objective == null ? "" : objective.getName();
	}
}
