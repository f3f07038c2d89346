// Stand-in for Bukkit's ItemRarity.
package org.bukkit.inventory;

public enum ItemRarity {
    UNCOMMON, EPIC
}
