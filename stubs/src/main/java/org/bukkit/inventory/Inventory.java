// Stand-in for Bukkit's Inventory.
package org.bukkit.inventory;

import java.util.*;

public class Inventory {
    public final String title;
    public final List<ItemStack> items;

    public Inventory(int size, String title) {
        this.title = title;
        this.items = Arrays.asList(new ItemStack[size]);
    }

    public void setItem(int slot, ItemStack item) {
        items.set(slot, item);
    }

    public boolean contains(ItemStack item) {
        return items.contains(item);
    }

    public void addItem(ItemStack... added) {
        for (ItemStack item : added) {
            // Items left when no slot is empty are dropped silently, unlike Bukkit, which returns
            // them in a map.
            if (items.contains(null)) items.set(items.indexOf(null), item);
        }
    }

    public void removeItem(ItemStack... removed) {
        for (ItemStack item : removed) {
            if (items.contains(item)) items.set(items.indexOf(item), null);
        }
    }

    @Override
    public String toString() {
        String text = "\"" + title + "\" (" + items.size() + " slots)";
        for (int slot = 0; slot < items.size(); slot++) {
            if (items.get(slot) != null) text += ", " + slot + ": " + items.get(slot);
        }
        return text;
    }
}
