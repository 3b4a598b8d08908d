// Stand-in for Bukkit's Entity: anything in the world that can hit or be hit.
package org.bukkit.entity;

public interface Entity {
}
