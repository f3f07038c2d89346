// Stand-in for Bukkit's static entry point, Bukkit.
package org.bukkit;

import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.inventory.*;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
    static Server server;

    public static Server getServer() {
        return server;
    }

    public static BukkitScheduler getScheduler() {
        return server.scheduler;
    }

    public static void addRecipe(ShapedRecipe recipe) {
        server.recipes.add(recipe);
    }

    public static OfflinePlayer getOfflinePlayer(UUID id) {
        for (Player known : server.players.values()) {
            if (known.getUniqueId().equals(id)) return known;
        }
        return new OfflinePlayer(id, null);
    }

    public static Player getPlayer(String name) {
        Player p = server.players.get(name);
        return p != null && p.online ? p : null;
    }

    /**
     * The holder is ignored here; in Bukkit the new inventory keeps it as its holder.
     */
    public static Inventory createInventory(Object holder, int size, String title) {
        return new Inventory(size, title);
    }
}
