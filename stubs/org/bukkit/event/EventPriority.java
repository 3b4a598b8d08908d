// Stand-in for Bukkit's EventPriority: the order handlers are called in, first to last.
package org.bukkit.event;

public enum EventPriority {
    /**
     * Bukkit also has LOW to MONITOR.
     */
    LOWEST
}
