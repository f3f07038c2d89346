// Stand-in for Bukkit's PersistentDataContainer.
package org.bukkit.persistence;

import java.util.Map;

import org.bukkit.NamespacedKey;

public class PersistentDataContainer {
    private final Map<Object, Object> values;

    public PersistentDataContainer(Map<Object, Object> values) {
        this.values = values;
    }

    /**
     * Ignores the type argument, whereas Bukkit converts the value through it.
     */
    public <P, C> void set(NamespacedKey key, PersistentDataType<P, C> type, C value) {
        values.put(key, value);
    }

    public boolean has(NamespacedKey key) {
        return values.containsKey(key);
    }

    @SuppressWarnings("unchecked")
    public <P, C> C getOrDefault(NamespacedKey key, PersistentDataType<P, C> type, C def) {
        return (C) values.getOrDefault(key, def);
    }
}
