// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin {
    FileConfiguration config;

    /**
     * Reads config.yml once here; Bukkit loads it lazily on the first getConfig.
     */
    public void init(File dataFolder) throws Exception { config = new FileConfiguration(new File(dataFolder, "config.yml")); }
    public void onEnable() {}
    public Server getServer() { return Bukkit.getServer(); }
    public Logger getLogger() { return Logger.getLogger(getClass().getName()); }
    public FileConfiguration getConfig() { return config; }
    public void saveConfig() { config.save(); }
}
