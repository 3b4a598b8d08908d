/*
 * Bukkit plugin entry point that, when enabled, stores itself in a static reference, writes
 * default action-bar messages into its config and registers a PvP listener. PvP rights hinge on a
 * single permission node. NotifyPlayer picks attacker and victim messages from the config
 * depending on which side lacks that node, then sends both through sendActionBar. sendActionBar
 * chooses between a legacy text library and Spigot's action bar based on the server's package
 * name.
 */
package uk.co.solnenex.pvppermissions;

import io.github.theluca98.textapi.ActionBar;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.ComponentBuilder;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class PvPPermissions extends JavaPlugin {

    /**
     * Assigned in onEnable, so getInstance returns null before the plugin is enabled.
     */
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

        // With copyDefaults on, only keys missing from the file are filled in, so messages an
        // admin has edited survive saveConfig.
        config.options().copyDefaults(true);
        saveConfig();
    }

    public void NotifyPlayer(Player attacker, Player victim) {

        String barAttacker;
        String barVictim;

        // When both players lack the permission, each gets the plain message with no name
        // substitution; when both have it, the final branch returns and nothing is sent.
        if (!canPlayerPvP(attacker) && !canPlayerPvP(victim)) {
            barAttacker = config.getString("messages.attacker.NoPermission");
            barVictim = config.getString("messages.victim.NoPermission");
        } else if (!canPlayerPvP(attacker)) {
            barAttacker = config.getString("messages.attacker.NoPermission");
            barVictim = config.getString("messages.victim.NoPermissionOther").replaceAll("%a", attacker.getDisplayName());
        } else if (!canPlayerPvP(victim)) {
            barAttacker = config.getString("messages.attacker.NoPermissionOther").replaceAll("%v", victim.getDisplayName());
            barVictim = config.getString("messages.victim.NoPermission");
        }else{
            return;
        }

        sendActionBar(attacker, barAttacker);
        sendActionBar(victim, barVictim);

    }

    public static boolean canPlayerPvP(Player player) {
        return player.hasPermission(PERM_PVP);
    }

    public static boolean canPlayersPvP(Player attacker, Player victim) {
        return canPlayerPvP(attacker) && canPlayerPvP(victim);
    }

    public static void sendActionBar(Player player, String message) {
        sendActionBar(player, new ComponentBuilder(message).create());
    }

    public static void sendActionBar(Player player, BaseComponent[] message) {
        // The server package name may carry the version (e.g. v1_8_R3); 1.8 needs the legacy action bar
        String[] packageName = Bukkit.getServer().getClass().getPackage().getName().replace(".", ",").split(",");
        // For example, "org.bukkit.craftbukkit.v1_8_R3" splits into four parts, so index 3 is
        // "v1_8_R3". A name with three or fewer parts gives an empty version and takes the Spigot
        // path.
        String version = packageName.length > 3 ? packageName[3] : "";
        if (version.contains("1_8")) {
            String LegacyMessage = "";
            // The legacy texts of all components are joined in order into one string for the
            // legacy action bar.
            for (BaseComponent text: message)
                LegacyMessage += text.toLegacyText();
            new ActionBar(LegacyMessage).send(player);
        }else {
            player.spigot().sendMessage(ChatMessageType.ACTION_BAR, message);
        }
    }

}
