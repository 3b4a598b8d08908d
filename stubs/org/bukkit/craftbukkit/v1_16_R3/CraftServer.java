// Stand-in for a 1.16 Minecraft server: enables the plug-in that plugin.yml names and plays the attacks it is given.
package org.bukkit.craftbukkit.v1_16_R3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.entity.EntityCombustByEntityEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class CraftServer implements Server {

    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, Entity> entities = new HashMap<>();
    private final List<String> shown = new ArrayList<>();

    public static void main(String[] args) throws ReflectiveOperationException {
        CraftServer server = new CraftServer();
        server.enable();
        for (int i = 0; i + 2 < args.length; i += 3) {
            System.out.println(server.attack(args[i], args[i + 1], args[i + 2]));
        }
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /**
     * Reads plugin.yml from the classpath and creates and enables its main class directly, where a
     * real server loads plug-ins from jars.
     */
    public void enable() throws ReflectiveOperationException {
        Bukkit.setServer(this);
        Map<String, Object> plugin = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        ((JavaPlugin) Class.forName((String) plugin.get("main")).getDeclaredConstructor().newInstance()).onEnable();
    }

    public String attack(String attackerName, String victimName, String how) throws ReflectiveOperationException {
        Entity attacker = entity(attackerName);
        Entity victim = entity(victimName);
        Arrow arrow = () -> attacker;
        EntityEvent event = how.equals("melee") ? new EntityDamageByEntityEvent(attacker, victim)
                : how.equals("arrow") ? new EntityDamageByEntityEvent(arrow, victim)
                : how.equals("tnt") ? new EntityDamageByEntityEvent((TNTPrimed) () -> attacker, victim)
                : new EntityCombustByEntityEvent(arrow, victim);
        shown.clear();
        pluginManager.callEvent(event);
        return attackerName + " " + victimName + " " + how + ": " + (event.isCancelled() ? "cancelled " : "allowed ") + shown;
    }

    private Entity entity(String name) {
        return entities.computeIfAbsent(name, key -> name.equals("mob") ? new Entity() {
        } : new Player() {
            // Only a name ending in '+' holds a permission, and only pvppermissions.pvp; the
            // display name drops the '+'.
            public boolean hasPermission(String permission) {
                return name.endsWith("+") && permission.equals("pvppermissions.pvp");
            }

            public String getDisplayName() {
                return name.replace("+", "");
            }

            public Spigot spigot() {
                return (type, message) -> shown.add(getDisplayName() + " " + type + ": " + BaseComponent.toPlainText(message));
            }
        });
    }
}
