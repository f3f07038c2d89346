// Stand-in for Bukkit's InventoryDragEvent.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

/**
 * Unlike Bukkit's, cannot be cancelled.
 */
public class InventoryDragEvent extends InventoryEvent {
    public InventoryDragEvent(Player player, Inventory inventory) {
        super(player, inventory);
    }
}
