// Stand-in for Bukkit's Projectile: an entity shot by another.
package org.bukkit.entity;

public interface Projectile extends Entity {

    /**
     * Bukkit returns ProjectileSource here, not Entity.
     */
    Entity getShooter();
}
