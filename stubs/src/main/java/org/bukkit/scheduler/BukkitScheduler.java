// Stand-in for the Bukkit API.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
    private final List<BukkitTask> tasks = new ArrayList<>();

    public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
        BukkitTask scheduled = new BukkitTask(task, delay, period);
        tasks.add(scheduled);
        return scheduled;
    }
    public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
        runTaskTimer(plugin, task, delay, 0);
        return tasks.size();
    }

    /**
     * Not in Bukkit: tasks advance only when this is called, one tick per loop pass.
     */
    public void run(int ticks) {
        for (int i = 0; i < ticks; i++) {
            for (BukkitTask task : new ArrayList<>(tasks)) task.tick();
        }
    }
}
