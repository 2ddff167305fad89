// Bukkit API stand-in.
package org.bukkit.plugin;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class PluginManager {
    List<Listener> listeners = new ArrayList<>();

    public JavaPlugin loadPlugin(File pluginsFolder) throws Exception {
        Map<String, String> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.get("main")).newInstance();
        plugin.init(new File(pluginsFolder, description.get("name")));
        // Enables at once, unlike Bukkit, whose loadPlugin leaves that to enablePlugin.
        plugin.onEnable();
        return plugin;
    }

    public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

    public void callEvent(Event event) {
        for (EventPriority priority : EventPriority.values()) {
            for (Listener listener : listeners) {
                for (Method m : listener.getClass().getMethods()) {
                    EventHandler a = m.getAnnotation(EventHandler.class);
                    if (a == null || a.priority() != priority || m.getParameterTypes()[0] != event.getClass() || a.ignoreCancelled() && event.isCancelled())
                        continue;
                    try {
                        m.invoke(listener, event);
                    } catch (ReflectiveOperationException e) {
                        // A handler's exception ends the call here; Bukkit logs it and goes on.
                        throw new RuntimeException(e);
                    }
                }
            }
        }
    }
}
