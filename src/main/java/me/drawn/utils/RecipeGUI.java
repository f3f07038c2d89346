/*
 * Shows a read-only crafting guide: a 27-slot chest laid out as a 3x3 pattern with the resulting
 * item beside it. openInventory fills the shared inventory and opens it for the player. Both
 * listeners cancel every click and drag whose view has that inventory on top, so viewers can't
 * take or move the displayed items.
 */
package me.drawn.utils;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class RecipeGUI implements Listener {
    /**
     * Created on the first open and shared by every viewer, so the listeners below match all views.
     */
    public static Inventory inv;

    public static void openInventory(Player player) {
        if (inv == null) inv = Bukkit.createInventory(null, 9 * 3, "Revival Bed Recipe");

        // Rows are 9 slots wide, so slots 2-4, 11-13 and 20-22 form a 3x3 grid. The result goes in
        // slot 15. Items are set again on every open.
        inv.setItem(2, it(Material.NETHERITE_INGOT));
        inv.setItem(3, it(Material.NETHER_STAR));
        inv.setItem(4, it(Material.NETHERITE_INGOT));

        inv.setItem(11, it(Material.DRAGON_BREATH));
        inv.setItem(12, it(Material.RED_BED));
        inv.setItem(13, it(Material.DRAGON_BREATH));

        inv.setItem(20, it(Material.NETHERITE_INGOT));
        inv.setItem(21, it(Material.NETHER_STAR));
        inv.setItem(22, it(Material.NETHERITE_INGOT));

        inv.setItem(15, StaticItems.getRevivalBed());
        player.openInventory(inv);
    }

    @EventHandler
    public void onClick(InventoryClickEvent e) {
        if (e.getInventory().equals(inv)) {
            e.setCancelled(true);
        }
    }

    @EventHandler
    public void onDrag(InventoryDragEvent e) {
        if (e.getInventory().equals(inv)) {
            e.setCancelled(true);
        }
    }

    private static ItemStack it(Material material) {
        return new ItemStack(material);
    }
}
