// Stand-in for Bukkit's YamlConfiguration.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try {
            Map<String, Object> root = new Yaml().load(Files.readString(file.toPath()));
            if (root != null) config.root = root;
        } catch (IOException e) {
            // Read failures throw here; Bukkit instead returns an empty configuration.
            throw new UncheckedIOException(e);
        }
        return config;
    }
}
