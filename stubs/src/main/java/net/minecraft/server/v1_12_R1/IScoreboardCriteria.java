// Stand-in for net.minecraft.server v1_12_R1, written from BravizoTools' calls only.
package net.minecraft.server.v1_12_R1;

/** What a scoreboard objective counts; b is the plain one that only packets or commands change. */
public interface IScoreboardCriteria {

	IScoreboardCriteria b = new IScoreboardCriteria() {
	};
}
