// Stand-in for Bukkit's Item: picking up and name tags are not modelled.
package org.bukkit.entity;

import net.kyori.adventure.text.Component;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

/**
 * A class here, where Bukkit's Item is an interface.
 */
public class Item {
    private final Location location;
    private ItemStack stack;

    public Item(Location location) {
        this.location = location;
    }

    public void setPickupDelay(int ticks) {
    }

    public void setCustomNameVisible(boolean visible) {
    }

    public void customName(Component name) {
    }

    public void setItemStack(ItemStack stack) {
        this.stack = stack;
    }

    @Override
    public String toString() {
        return "Item " + stack + " at " + location;
    }
}
