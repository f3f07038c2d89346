// Stand-in for Bukkit's FileConfiguration.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.bukkit.*;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    Map<String, Object> root = new LinkedHashMap<>();

    public void save(File file) throws IOException {
        // Unlike Bukkit, saving does not create missing parent folders.
        Files.writeString(file.toPath(), new Yaml().dump(root));
    }

    public Object get(String path) {
        Object value = root;
        for (String part : path.split("\\.")) {
            value = value instanceof Map<?, ?> section ? section.get(part) : null;
        }
        return value;
    }

    public boolean contains(String path) {
        return get(path) != null;
    }

    @SuppressWarnings("unchecked")
    public void set(String path, Object value) {
        if (value instanceof Location l) {
            value = new TreeMap<>(Map.of("world", l.getWorld().getName(), "x", l.x(), "y", l.y(), "z", l.z()));
        }
        String[] parts = path.split("\\.");
        Map<String, Object> section = root;
        for (int i = 0; i < parts.length - 1; i++) {
            if (!(section.get(parts[i]) instanceof Map)) {
                if (value == null) return;
                section.put(parts[i], new LinkedHashMap<String, Object>());
            }
            section = (Map<String, Object>) section.get(parts[i]);
        }
        if (value == null) section.remove(parts[parts.length - 1]);
        else section.put(parts[parts.length - 1], value);
    }

    public boolean getBoolean(String path) {
        return get(path) instanceof Boolean b && b;
    }

    public String getString(String path, String def) {
        Object value = get(path);
        return value == null ? def : value.toString();
    }

    public List<String> getStringList(String path) {
        return get(path) instanceof List<?> list ? list.stream().map(String::valueOf).toList() : List.of();
    }

    public Set<String> getKeys(boolean deep) {
        // The deep flag is ignored and only top-level keys come back; Bukkit with deep set also
        // lists nested paths.
        return root.keySet();
    }

    public Location getLocation(String path, Location def) {
        if (!(get(path) instanceof Map<?, ?> l)) return def;
        return new Location(Bukkit.getServer().worlds.get(l.get("world")),
                (Double) l.get("x"), (Double) l.get("y"), (Double) l.get("z"));
    }
}
