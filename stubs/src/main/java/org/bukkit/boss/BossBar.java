// Stand-in for the Bukkit 1.12 API, written from BravizoTools' calls only.
package org.bukkit.boss;

import org.bukkit.entity.Player;

/** A boss bar shown to some players. */
public interface BossBar {

	/** Progress between 0.0 and 1.0. */
	void setProgress(double progress);

	double getProgress();

	void addPlayer(Player player);

	void removePlayer(Player player);

	void setVisible(boolean visible);

	@Deprecated
	void show();

	@Deprecated
	void hide();
}
