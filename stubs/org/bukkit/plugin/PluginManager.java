// Stand-in for the Bukkit API.
package org.bukkit.plugin;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class PluginManager {
    private final Server server;
    private final List<Listener> listeners = new ArrayList<>();

    public PluginManager(Server server) { this.server = server; }

    // As a server loads a plug-in jar: plugin.yml names its main class and its data folder.
    public JavaPlugin loadPlugin(File pluginsFolder) throws Exception {
        Map<String, String> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.get("main")).newInstance();
        plugin.init(server, new File(pluginsFolder, description.get("name")));
        plugin.onEnable();
        return plugin;
    }

    public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

    // Calls the handlers of the event's class, LOWEST first, MONITOR last.
    public void callEvent(Event event) {
        for (EventPriority priority : EventPriority.values()) {
            for (Listener listener : listeners) {
                for (Method m : listener.getClass().getMethods()) {
                    EventHandler a = m.getAnnotation(EventHandler.class);
                    if (a == null || a.priority() != priority || m.getParameterTypes()[0] != event.getClass() || a.ignoreCancelled() && event.isCancelled())
                        continue;
                    try {
                        m.setAccessible(true);
                        m.invoke(listener, event);
                    } catch (ReflectiveOperationException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
    }
}
