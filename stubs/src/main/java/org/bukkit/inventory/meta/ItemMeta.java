// Stand-in for Bukkit's ItemMeta.
package org.bukkit.inventory.meta;

import java.util.*;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer;

import org.bukkit.inventory.ItemRarity;
import org.bukkit.persistence.PersistentDataContainer;

public class ItemMeta {
    protected final Map<Object, Object> values = new HashMap<>();

    public void itemName(Component name) {
        values.put("item-name", name);
    }

    public void displayName(Component name) {
        values.put("display-name", name);
    }

    public void lore(List<? extends Component> lore) {
        values.put("lore", lore);
    }

    public void setRarity(ItemRarity rarity) {
        values.put("rarity", rarity);
    }

    public PersistentDataContainer getPersistentDataContainer() {
        return new PersistentDataContainer(values);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ItemMeta other && values.equals(other.values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        // Bukkit prints all meta; this prints only the quoted item name or nothing.
        return values.get("item-name") instanceof Component name ? "\"" + PlainTextComponentSerializer.plainText().serialize(name) + "\"" : "";
    }
}
