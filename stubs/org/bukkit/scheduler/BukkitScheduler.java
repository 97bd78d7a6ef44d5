// Stand-in for Bukkit's BukkitScheduler (an interface there): repeating tasks, run as the console lets
// ticks pass.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

	private final Map<Integer, Runnable> tasks = new LinkedHashMap<>();
	private final Map<Integer, long[]> times = new LinkedHashMap<>();
	private int nextId = 1;
	private long now;

	/** Runs the task first after delay ticks, then every period ticks; returns its id. */
	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		tasks.put(nextId, task);
		times.put(nextId, new long[] {now + Math.max(delay, 1), Math.max(period, 1)});
		return nextId++;
	}

	public void cancelTask(int taskId) {
		tasks.remove(taskId);
		times.remove(taskId);
	}

	/** Lets one tick pass: every task that is due runs. */
	public void tick() {
		now++;
		for (Integer id : new ArrayList<>(tasks.keySet())) {
			long[] time = times.get(id);
			if (time != null && time[0] <= now) {
				time[0] += time[1];
				tasks.get(id).run();
			}
		}
	}

}
