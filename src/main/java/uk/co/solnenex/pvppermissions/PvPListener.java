/*
 * Blocks player-versus-player harm that PvPPermissions.canPlayersPvP refuses, by cancelling Bukkit
 * damage and combustion events at their earliest priority. Each handler finds the responsible
 * player (direct attacker, projectile shooter or TNT igniter) and skips cases where that player
 * hurt themself. On refusal it cancels the event and calls NotifyPlayer with attacker then victim.
 */
package uk.co.solnenex.pvppermissions;

import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityCombustByEntityEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class PvPListener implements Listener {

    /**
     * LOWEST priority runs this before other handlers for the same event, so they see it already
     * cancelled.
     */
    @EventHandler(priority = EventPriority.LOWEST)
    public void onDamageByEntity(EntityDamageByEntityEvent e) {

        // Continues only if the victim is a player or the damager is the victim itself.
        if (!(e.getEntity() instanceof Player) && !(e.getDamager() == e.getEntity())) {
            return;
        }

        // Direct player damage
        if (e.getDamager() instanceof Player) {
            if (!PvPPermissions.canPlayersPvP((Player) e.getDamager(), (Player) e.getEntity())) {
                e.setCancelled(true);
                PvPPermissions.getInstance().NotifyPlayer((Player) e.getDamager(), (Player) e.getEntity());
            }
        }

        // Arrows etc
        else if (e.getDamager() instanceof Projectile) {
            Projectile projectile = (Projectile) e.getDamager();

            // A player hit by their own arrow is excluded, so self-shots never count as PvP.
            if (projectile.getShooter() instanceof Player && projectile.getShooter() != e.getEntity()) {
                if (!PvPPermissions.canPlayersPvP((Player) projectile.getShooter(), (Player) e.getEntity())) {
                    e.setCancelled(true);
                    PvPPermissions.getInstance().NotifyPlayer((Player) projectile.getShooter(), (Player) e.getEntity());
                }
            }
        }

        else if (e.getDamager() instanceof TNTPrimed) {
            TNTPrimed tnt = (TNTPrimed) e.getDamager();

            // getSource is the entity that ignited the TNT, and a player caught in their own blast
            // is not checked.
            if (tnt.getSource() instanceof Player && tnt.getSource() != e.getEntity()) {
                if (!PvPPermissions.canPlayersPvP((Player) tnt.getSource(), (Player) e.getEntity())) {
                    e.setCancelled(true);
                    PvPPermissions.getInstance().NotifyPlayer((Player) tnt.getSource(), (Player) e.getEntity());
                }
            }
        }
    }

    /**
     * Burning from a fire arrow arrives through this separate event, so it is checked here as well
     * as in the damage handler.
     */
    @EventHandler(priority = EventPriority.LOWEST)
    public void onCombust(EntityCombustByEntityEvent e) {
        // Count it as PvP if setting a player on fire with a fire arrow
        if (e.getEntity() instanceof Player && e.getCombuster() instanceof Arrow) {
            // Same self-shot exclusion as for projectile damage.
            if (((Arrow) e.getCombuster()).getShooter() != e.getEntity()) {
                Arrow arrow = (Arrow)e.getCombuster();

                if (arrow.getShooter() instanceof Player) {
                    if (!PvPPermissions.canPlayersPvP((Player) arrow.getShooter(), (Player) e.getEntity())) {
                        e.setCancelled(true);
                        PvPPermissions.getInstance().NotifyPlayer((Player) arrow.getShooter(), (Player) e.getEntity());
                    }
                }
            }
        }
    }
}
