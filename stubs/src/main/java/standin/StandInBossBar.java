// Stand-in for the Minecraft 1.12 server (not the real one), written from BravizoTools' calls only.
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarStyle;
import org.bukkit.boss.BossBar;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

/**
 * A boss bar. Its players see it printed when it is shown to them or changes
 * ("bossbar "TITLE" PROGRESS COLOR STYLE") and when it goes ("bossbar removed "TITLE"").
 */
public class StandInBossBar implements BossBar {

	private String title;
	private BarColor color;
	private BarStyle style;
	private double progress = 1.0;
	private boolean visible = true;
	private final List<Player> players = new ArrayList<>();

	StandInBossBar(String title, BarColor color, BarStyle style) {
		this.title = title;
		this.color = color;
		this.style = style;
	}

	private void show(Player p) {
		((CraftPlayer) p).show("bossbar \"" + title + "\" " + String.format(Locale.ROOT, "%.2f", progress) + " " + color + " " + style);
	}

	private void hide(Player p) {
		((CraftPlayer) p).show("bossbar removed \"" + title + "\"");
	}

	private void changed() {
		if (visible) {
			for (Player p : players) {
				show(p);
			}
		}
	}

	@Override
	public void setProgress(double progress) {
		if (progress < 0.0 || progress > 1.0) {
			throw new IllegalArgumentException("Progress must be between 0.0 and 1.0 (" + progress + ")");
		}
		if (progress != this.progress) {
			this.progress = progress;
			changed();
		}
	}

	@Override
	public double getProgress() {
		return progress;
	}

	@Override
	public void addPlayer(Player player) {
		if (!players.contains(player)) {
			players.add(player);
			if (visible) {
				show(player);
			}
		}
	}

	@Override
	public void removePlayer(Player player) {
		if (players.remove(player) && visible) {
			hide(player);
		}
	}

	@Override
	public void setVisible(boolean visible) {
		if (visible != this.visible) {
			this.visible = visible;
			for (Player p : players) {
				if (visible) {
					show(p);
				} else {
					hide(p);
				}
			}
		}
	}

	@Override
	public void show() {
		setVisible(true);
	}

	@Override
	public void hide() {
		setVisible(false);
	}
}
