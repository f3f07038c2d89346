// Stand-in for Bukkit's PersistentDataType.
package org.bukkit.persistence;

public interface PersistentDataType<P, C> {
    /**
     * Empty, unlike Bukkit's converters.
     */
    PersistentDataType<Short, Short> SHORT = new PersistentDataType<>() { };
    PersistentDataType<String, String> STRING = new PersistentDataType<>() { };
}
