/*
 * Lets a player lift a ban by picking a head from a menu. open builds a fresh 54-slot inventory
 * listing each data entry marked banned, tags every head with its entry key, records the inventory
 * in inventories and shows it. onClick reads the tag back from the clicked item, marks that entry
 * unbanned and saves. onClose drops the inventory from the set, and the click and drag handlers
 * act only on inventories still in it.
 */
package me.drawn.utils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import me.drawn.DeathBed;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.persistence.PersistentDataType;

public class RevivalGUI implements Listener {
    /**
     * Tags each head with its data key, so a click maps back to its entry without relying on the
     * display name.
     */
    public static final NamespacedKey HEAD_KEY = new NamespacedKey("deathbed", "head");
    /**
     * Holds one entry per menu built by open. onClose removes the entry when that menu is closed.
     */
    public static Set<Inventory> inventories = new HashSet<>();

    public static void open(Player player) {
        Inventory inv = Bukkit.createInventory(null, 9 * 6, "Click a player to revive.");

        int slot = 0;
        for (String key : DeathBed.data.getKeys(false)) {
            // Stops once all 54 slots are filled, so any further banned entries are not shown.
            if (slot == 9 * 6) break;
            if (!DeathBed.data.getBoolean(key + ".banned")) continue;

            // Top-level keys are parsed as UUID strings. Entries for players the server has never
            // seen are skipped.
            OfflinePlayer pl = Bukkit.getOfflinePlayer(UUID.fromString(key));
            if (!pl.hasPlayedBefore()) continue;

            // A stored name wins; otherwise the name the server knows for the player is used.
            String playerName = DeathBed.data.getString(key + ".name", pl.getName());
            assert playerName != null;

            ItemStack head = new ItemStack(Material.PLAYER_HEAD);
            SkullMeta skullMeta = (SkullMeta) head.getItemMeta();
            skullMeta.getPersistentDataContainer().set(HEAD_KEY, PersistentDataType.STRING, key);
            skullMeta.setOwningPlayer(pl);
            skullMeta.setPlayerProfile(pl.getPlayerProfile());
            skullMeta.itemName(Component.text(playerName));
            skullMeta.displayName(Component.text(playerName));
            skullMeta.lore(List.of(Component.text("Click to revive this player.")
                    .color(NamedTextColor.WHITE)));

            head.setItemMeta(skullMeta);
            inv.setItem(slot, head);
            // Heads are packed from slot 0 in the order the data keys are returned, until the view is full.
            slot++;
        }

        inventories.add(inv);
        player.openInventory(inv);
    }

    @EventHandler
    public void onClick(InventoryClickEvent e) {
        if (!inventories.contains(e.getInventory())) return;

        // Cancelled before any checks, so nothing moves even when the click hits an empty slot or
        // an untagged item.
        e.setCancelled(true);
        ItemStack itemStack = e.getCurrentItem();
        if (itemStack == null) return;
        if (!itemStack.hasItemMeta()) return;

        String key = itemStack.getItemMeta().getPersistentDataContainer()
                .getOrDefault(HEAD_KEY, PersistentDataType.STRING, "");
        // Items without the tag, including those in the player's own inventory, return the empty
        // default and are ignored.
        if (key.isBlank()) return;

        // Both flags are written and then saved together. Closing the menu afterwards also fires
        // onClose, which removes it from inventories.
        DeathBed.data.set(key + ".banned", false);
        DeathBed.data.set(key + ".unbanned", true);
        DeathBed.saveData();

        e.getWhoClicked().closeInventory();
        ((Player) e.getWhoClicked()).playSound(e.getWhoClicked().getLocation(),
                Sound.BLOCK_NOTE_BLOCK_PLING, 1, 1);
        e.getWhoClicked()
                .sendMessage(Component
                        .text("You revived this player! He will be able to join the server again now.")
                        .color(NamedTextColor.GREEN));
    }

    @EventHandler
    public void onClose(InventoryCloseEvent e) {
        inventories.remove(e.getInventory());
    }

    @EventHandler
    public void onDrag(InventoryDragEvent e) {
        if (inventories.contains(e.getInventory())) {
            e.setCancelled(true);
        }
    }
}
