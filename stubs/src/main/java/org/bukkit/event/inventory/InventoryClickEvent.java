// Stand-in for Bukkit's InventoryClickEvent.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.*;

/**
 * Unlike Bukkit's, this click event cannot be cancelled.
 */
public class InventoryClickEvent extends InventoryEvent {
    private final int slot;

    public InventoryClickEvent(Player player, Inventory inventory, int slot) {
        super(player, inventory);
        this.slot = slot;
    }

    public ItemStack getCurrentItem() {
        return getInventory().items.get(slot);
    }

    public Player getWhoClicked() {
        return getPlayer();
    }
}
