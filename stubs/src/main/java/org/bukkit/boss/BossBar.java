// Stand-in for the Bukkit 1.12 API, written from BravizoTools' calls only.
package org.bukkit.boss;

import java.util.List;

import org.bukkit.entity.Player;

/** A boss bar shown to some players. */
public interface BossBar {

	String getTitle();

	void setTitle(String title);

	BarColor getColor();

	void setColor(BarColor color);

	BarStyle getStyle();

	void setStyle(BarStyle style);

	void removeFlag(BarFlag flag);

	void addFlag(BarFlag flag);

	boolean hasFlag(BarFlag flag);

	/** Progress between 0.0 and 1.0. */
	void setProgress(double progress);

	double getProgress();

	void addPlayer(Player player);

	void removePlayer(Player player);

	void removeAll();

	List<Player> getPlayers();

	void setVisible(boolean visible);

	boolean isVisible();

	@Deprecated
	void show();

	@Deprecated
	void hide();
}
