// Bukkit API stand-in.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public class Bukkit {
    static Server server;

    public static Server getServer() { return server; }
    public static PluginManager getPluginManager() { return server.getPluginManager(); }
}
