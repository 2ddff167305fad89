// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin {
    private Server server;
    private FileConfiguration config;

    public void init(Server server, File dataFolder) throws IOException {
        this.server = server;
        config = new FileConfiguration(new File(dataFolder, "config.yml"));
    }
    public void onEnable() {}
    public void onDisable() {}
    public Server getServer() { return server; }
    public Logger getLogger() { return Logger.getLogger(getClass().getName()); }
    public FileConfiguration getConfig() { return config; }
    public void saveConfig() { config.save(); }
}
