// Stand-in for the Bukkit API.
package org.bukkit.scheduler;

/**
 * In Bukkit this is an interface; this stub runs its own task.
 */
public class BukkitTask {
    private final Runnable task;
    private final long period;
    private long wait;
    private boolean cancelled;

    BukkitTask(Runnable task, long delay, long period) { this.task = task; this.wait = delay; this.period = period; }
    public void cancel() { cancelled = true; }

    void tick() {
        if (cancelled || wait-- > 0) return;
        task.run();
        if (period > 0) wait = period - 1;
        else cancel();
    }
}
