// Stand-in for the Minecraft 1.12 server (not the real one), written from BravizoTools' calls only.
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * Sync tasks by server tick; ticks pass only when the console says "tick". A task scheduled in
 * tick T with delay D first runs in tick T + max(D, 1); a repeating one then every period ticks
 * (a period of 0 means 1). Due tasks run in order of their ids.
 */
public class StandInScheduler implements BukkitScheduler {

	private final StandInServer server;
	private final Map<Integer, Task> tasks = new TreeMap<>();
	private int nextId = 1;

	private static class Task {
		int id;
		Plugin plugin;
		Runnable runnable;
		long next;
		long period;
	}

	StandInScheduler(StandInServer server) {
		this.server = server;
	}

	private int add(Plugin plugin, Runnable runnable, long delay, long period) {
		if (plugin == null) {
			throw new IllegalArgumentException("Plugin cannot be null");
		}
		if (runnable == null) {
			throw new IllegalArgumentException("Task cannot be null");
		}
		Task t = new Task();
		t.id = nextId++;
		t.plugin = plugin;
		t.runnable = runnable;
		t.next = server.getCurrentTick() + Math.max(delay, 1);
		t.period = period == 0 ? 1 : period;
		tasks.put(t.id, t);
		return t.id;
	}

	@Override
	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		return add(plugin, task, delay, -1);
	}

	@Override
	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task) {
		return add(plugin, task, 0, -1);
	}

	@Override
	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		return add(plugin, task, delay, period);
	}

	@Override
	public void cancelTask(int taskId) {
		tasks.remove(taskId);
	}

	@Override
	public void cancelTasks(Plugin plugin) {
		tasks.values().removeIf(t -> t.plugin == plugin);
	}

	/** Runs the tasks due in this tick. */
	void tick(long now) {
		List<Task> due = new ArrayList<>();
		for (Task t : tasks.values()) {
			if (t.next <= now) {
				due.add(t);
			}
		}
		for (Task t : due) {
			if (tasks.get(t.id) != t) {
				continue;
			}
			try {
				t.runnable.run();
			} catch (Throwable e) {
				StandInServer.error("task " + t.id + " of " + t.plugin.getName() + " threw", e);
			}
			if (t.period > 0) {
				t.next = now + t.period;
			} else {
				tasks.remove(t.id, t);
			}
		}
	}
}
