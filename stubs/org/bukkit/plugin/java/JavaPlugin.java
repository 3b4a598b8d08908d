// Stand-in for Bukkit's JavaPlugin: a plug-in's main class, with its config in plugins/<name>/config.yml.
package org.bukkit.plugin.java;

import java.nio.file.Paths;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {

    private FileConfiguration config;

    public void onEnable() {
    }

    public Server getServer() {
        return Bukkit.getServer();
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            // Folder is the class's simple name; Bukkit uses plugin.yml's name.
            config = new FileConfiguration(Paths.get("plugins", getClass().getSimpleName(), "config.yml"));
        }
        return config;
    }

    public void saveConfig() {
        getConfig().save();
    }
}
