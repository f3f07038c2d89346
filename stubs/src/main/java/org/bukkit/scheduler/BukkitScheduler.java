// Stand-in for Bukkit's BukkitScheduler.
package org.bukkit.scheduler;

import java.util.*;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
    private final Map<Runnable, Long> tasks = new LinkedHashMap<>();
    private long tick;

    public void runTaskLater(JavaPlugin plugin, Runnable task, long delay) {
        // Rescheduling one Runnable replaces its pending run; Bukkit runs both.
        tasks.put(task, tick + delay);
    }

    public void advance(long ticks) {
        tick += ticks;
        List<Runnable> due = tasks.keySet().stream().filter(task -> tasks.get(task) <= tick).toList();
        tasks.keySet().removeAll(due);
        due.forEach(Runnable::run);
    }
}
