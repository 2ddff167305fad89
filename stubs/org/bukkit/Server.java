// Bukkit API stand-in.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.PluginManager;

public class Server {
    List<World> worlds = new ArrayList<>();
    PluginManager pluginManager = new PluginManager();

    public Server() { Bukkit.server = this; }
    public List<World> getWorlds() { return worlds; }
    public PluginManager getPluginManager() { return pluginManager; }
}
