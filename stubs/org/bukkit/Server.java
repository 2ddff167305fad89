// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.PluginManager;

public class Server {
    private final List<World> worlds = new ArrayList<>();
    private final PluginManager pluginManager = new PluginManager(this);

    public Server() { Bukkit.server = this; }
    public List<World> getWorlds() { return worlds; }
    public PluginManager getPluginManager() { return pluginManager; }
}
