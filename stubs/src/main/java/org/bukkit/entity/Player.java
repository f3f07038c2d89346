// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.util.*;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer;

import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;

public class Player extends OfflinePlayer implements CommandSender {
    private final Inventory inventory = new Inventory(36, "Inventory");
    public final List<String> messages = new ArrayList<>();
    public boolean online;
    public boolean op;
    public Player killer;
    public Inventory view;
    public Location location;
    public Location respawn;

    public Player(String name, Location location) {
        super(name);
        this.location = respawn = location;
    }

    public void show(String text) {
        messages.add(text);
        System.out.println(getName() + ": " + text);
    }

    public Inventory getInventory() {
        return inventory;
    }

    public void teleport(Location to) {
        location = to;
        show("teleported to " + to);
    }

    public void kick(Component reason) {
        online = false;
        show("kicked: " + PlainTextComponentSerializer.plainText().serialize(reason).replace('\n', ' '));
    }

    public Player getKiller() {
        return killer;
    }

    public World getWorld() {
        return location.getWorld();
    }

    public Location getLocation() {
        return location;
    }

    public void playSound(Location at, Sound sound, float volume, float pitch) {
        show("hears " + sound);
    }

    @Override
    public void sendMessage(String message) {
        for (String line : message.replaceAll("§.", "").split("\n")) {
            show(line);
        }
    }

    public void sendMessage(Component message) {
        sendMessage(PlainTextComponentSerializer.plainText().serialize(message));
    }

    @Override
    public boolean hasPermission(String permission) {
        return op;
    }

    /**
     * The force flag is ignored; in Bukkit it sets the point even without a valid bed there.
     */
    public void setRespawnLocation(Location at, boolean force) {
        respawn = at;
        show("respawn point set to " + at);
    }

    /**
     * No InventoryOpenEvent is fired here, unlike Bukkit.
     */
    public void openInventory(Inventory opened) {
        closeInventory();
        view = opened;
        show("opened " + opened);
    }

    public void closeInventory() {
        if (view == null) return;
        Bukkit.getServer().getPluginManager().callEvent(new InventoryCloseEvent(this, view));
        view = null;
        show("closed the view");
    }
}
