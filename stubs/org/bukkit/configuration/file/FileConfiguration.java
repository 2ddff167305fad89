// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    File file;
    Map<String, Object> values = new LinkedHashMap<>();
    Map<String, Object> defaults = new Yaml().load(getClass().getResourceAsStream("/config.yml"));

    public FileConfiguration(File file) throws IOException {
        this.file = file;
        if (file.exists())
            values.putAll(new Yaml().load(new String(Files.readAllBytes(file.toPath()))));
    }
    public FileConfiguration options() { return this; }
    public void copyDefaults(boolean value) { if (value) defaults.forEach(values::putIfAbsent); }
    /**
     * Ignores its argument, whereas Bukkit's option controls copying the header.
     */
    public void copyHeader(boolean value) {}
    public boolean isSet(String path) { return values.containsKey(path); }
    private Object get(String path) { return values.getOrDefault(path, defaults.get(path)); }
    public double getDouble(String path) { return ((Number) get(path)).doubleValue(); }
    public String getString(String path) { return (String) get(path); }
    public List<String> getStringList(String path) { return (List<String>) get(path); }

    public void save() {
        file.getParentFile().mkdirs();
        try {
            Files.write(file.toPath(), new Yaml().dump(values).getBytes());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
