package uk.co.solnenex.pvppermissions;

import io.github.theluca98.textapi.ActionBar;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class PvPPermissions extends JavaPlugin {

    private static PvPPermissions instance;
    FileConfiguration config;
    final static String PERM_PREFIX = "pvppermissions.";
    final static String PERM_PVP = PERM_PREFIX + "pvp";

    public static PvPPermissions getInstance() {
        return instance;
    }

    @Override
    public void onEnable() {
        instance = this;

        setupConfig();

        getServer().getPluginManager().registerEvents(new PvPListener(), this);
    }

    private void setupConfig() {
        config = this.getConfig();

        config.addDefault("messages.attacker.NoPermission", "You do not have permission to PvP");
        config.addDefault("messages.victim.NoPermission", "You are protected from PvP");
        config.addDefault("messages.victim.NoPermissionOther", "%a does not have permission to PvP");
        config.addDefault("messages.attacker.NoPermissionOther", "%v does not have permission to PvP");

        config.options().copyDefaults(true);
        saveConfig();
    }

    public void NotifyPlayer(Player attacker, Player victim) {

        ActionBar attackerText, victimText;

        if (!canPlayerPvP(attacker) && !canPlayerPvP(victim)) {
            attackerText = new ActionBar(config.getString("messages.attacker.NoPermission"));
            victimText = new ActionBar(config.getString("messages.victim.NoPermission"));
        }
        else if (!canPlayerPvP(attacker)) {
            attackerText = new ActionBar(config.getString("messages.attacker.NoPermission"));
            victimText = new ActionBar(config.getString("messages.victim.NoPermissionOther").replaceAll("%a", attacker.getDisplayName()));

        }
        else if (!canPlayerPvP(victim)) {
            attackerText = new ActionBar(config.getString("messages.attacker.NoPermissionOther").replaceAll("%v", victim.getDisplayName()));
            victimText = new ActionBar(config.getString("messages.victim.NoPermission"));
        }
        else return;

        attackerText.send(attacker);
        victimText.send(victim);
    }

    public static boolean canPlayerPvP(Player player) {
        return player.hasPermission(PERM_PVP);
    }


    public static boolean canPlayersPvP(Player attacker, Player victim) {
        return canPlayerPvP(attacker) && canPlayerPvP(victim);
    }
}
