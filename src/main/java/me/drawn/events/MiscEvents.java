/*
 * Enforces the death-bed rules through the shared data store. A new player gets an entry with
 * their name and banned set to false, and is handed a death bed. Placing a marked bed records its
 * location and respawn point, respawning sends the player there, and the killer is guided toward
 * it by an ender eye. Dying with no recorded location bans and kicks the player. Breaking either
 * half of a recorded bed clears its location, and placing a revival bed consumes it and opens the
 * revival menu.
 */
package me.drawn.events;

import java.util.UUID;

import me.drawn.DeathBed;
import me.drawn.utils.RevivalGUI;
import me.drawn.utils.StaticItems;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.block.data.type.Bed;
import org.bukkit.entity.EnderSignal;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;

public class MiscEvents implements Listener {

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        Player p = e.getPlayer();

        ItemStack bed = StaticItems.getDeathBed();

        // Only players with no entry yet get the first-join setup; the early return skips the
        // unbanned and banned checks.
        if (!DeathBed.data.contains(p.getUniqueId().toString())) {
            DeathBed.data.set(p.getUniqueId() + ".banned", false);
            DeathBed.data.set(p.getUniqueId() + ".name", p.getName());
            DeathBed.saveData();

            if (!p.getInventory().contains(bed)) {
                p.getInventory().addItem(bed);
            }
            return;
        }

        // A missing unbanned key reads as false. When set, the player gets a bed back and is moved
        // one block above the highest block at the respawn world's spawn, and the key is removed
        // so this happens once.
        if (DeathBed.data.getBoolean(p.getUniqueId() + ".unbanned")) {
            if (!p.getInventory().contains(bed)) {
                p.getInventory().addItem(bed);
            }
            Location high = Bukkit.getServer().getRespawnWorld().getSpawnLocation().toHighestLocation().add(0, 1, 0);
            p.teleport(high);

            DeathBed.data.set(p.getUniqueId() + ".unbanned", null);
            DeathBed.saveData();
        }

        // banned is checked even after the unbanned branch, so an entry with both flags true is
        // moved and then kicked.
        if (DeathBed.data.getBoolean(p.getUniqueId() + ".banned")) {
            kick(p);
        }
    }

    @EventHandler
    public void onRespawn(PlayerRespawnEvent e) {
        Player p = e.getPlayer();

        // With no recorded bed the event's own respawn location stays, and the killer gets no
        // hint.
        Location location = DeathBed.data.getLocation(p.getUniqueId() + ".deathbed-location" , null);
        if (location == null) return;
        e.setRespawnLocation(location);

        if (p.getKiller() == null) return;
        Player killer = p.getKiller();
        killer.sendMessage("§6An Ender Eye will spawn and lead you to the direction of this player's Death Bed.");

        // Forty ticks later (two seconds at 20 ticks per second) an eye spawns at the killer's
        // position at that moment and flies toward the victim's bed without dropping an item.
        Bukkit.getScheduler().runTaskLater(DeathBed.getPlugin(DeathBed.class), () -> {
            EnderSignal sig = killer.getWorld().spawn(killer.getLocation(), EnderSignal.class, eye -> {
                eye.setTargetLocation(location);
                eye.setDropItem(false);
            });
            killer.getWorld().playSound(sig.getLocation(), Sound.ENTITY_ENDER_EYE_LAUNCH, 1f, 0.4f);
        }, 40L);
    }

    public static void kick(Player player) {
        Component text = Component.text("You are now banned from the server.").appendNewline().appendNewline().append(
                Component.text("You did not have a Death Bed placed. You must wait for someone to revive you.")
        );
        player.kick(text.color(NamedTextColor.RED));
    }

    @EventHandler
    public void onDeath(PlayerDeathEvent e) {
        Player p = e.getPlayer();
        if (e.isCancelled()) return;

        // List.remove takes out one stack equal to the death bed item, so that bed is not left on
        // the ground.
        e.getDrops().remove(StaticItems.getDeathBed());

        Location location = DeathBed.data.getLocation(p.getUniqueId() + ".deathbed-location", null);
        // Dying with no bed placed kicks the player and sets banned, which makes onJoin kick them
        // again each time they return.
        if (location == null) {
            kick(p);
            DeathBed.data.set(p.getUniqueId() + ".banned", true);
            DeathBed.saveData();
            return;
        }
    }

    @EventHandler
    public void onBreak(BlockBreakEvent e) {
        Player breaker = e.getPlayer();
        Block block = e.getBlock();
        // Only red beds are checked here, although placement accepts any material whose name
        // contains BED.
        if (block.getType() != Material.RED_BED) return;

        // Scans every top-level player entry for a stored location matching the broken block; the
        // first match is handled and the method returns.
        for (String key : DeathBed.data.getKeys(false)) {
            String path = key + ".deathbed-location";
            Location bed = DeathBed.data.getLocation(path, null);
            if (bed == null) continue;
            // Blocks in another world never match.
            if (!block.getWorld().equals(bed.getWorld())) continue;
            // The stored block is the bed's foot, and its head is the next block in the way it faces.
            Block foot = bed.getBlock();
            // If the foot block is no longer a bed, only the foot itself can match.
            if (!block.equals(foot) && !(foot.getBlockData() instanceof Bed half && foot.getRelative(half.getFacing()).equals(block))) continue;

            // The default name is computed before the lookup, even when a name is stored, so the
            // key must parse as a UUID.
            String playerName = DeathBed.data.getString(key + ".name", Bukkit.getOfflinePlayer(UUID.fromString(key)).getName());

            block.getWorld().playSound(block.getLocation(), Sound.BLOCK_GLASS_BREAK, 1f, 0.8f);
            // With the location cleared, respawn no longer redirects and the owner's next death
            // bans them.
            DeathBed.data.set(path, null);
            DeathBed.saveData();

            // The block drops nothing; only the owner gets a replacement, a named death bed item
            // they can pick up after 15 ticks.
            e.setDropItems(false);
            if (key.equals(breaker.getUniqueId().toString())) {
                breaker.sendMessage("§6Be careful moving your Death Bed! If you die now, you will not respawn.");
                block.getWorld().spawn(block.getLocation().toCenterLocation(), Item.class, it -> {
                            it.setPickupDelay(15);
                            it.setCustomNameVisible(true);
                            it.customName(Component.text(StaticItems.NAMES_DEATH_BED));
                            it.setItemStack(StaticItems.getDeathBed());
                        }
                );
                return;
            }

            // The owner is found by name rather than UUID; an offline owner is not told, and only
            // finds out through the ban on their next death.
            if (Bukkit.getPlayer(playerName) != null) {
                Player p = Bukkit.getPlayer(playerName);
                p.playSound(p.getLocation(), Sound.ENTITY_WITHER_DEATH, 0.8f, 1.2f);
                p.sendMessage("§c§lYour Death Bed got broken by another player! You will not respawn anymore.");
            }
            breaker.sendMessage("§cYou broke down " + playerName + "'s Death Bed! He will not respawn anymore.");
            return;
        }
    }

    @EventHandler
    public void onPlace(BlockPlaceEvent e) {
        Player p = e.getPlayer();
        if (e.getItemInHand() == null) return;
        if (e.isCancelled()) return;

        ItemStack it = e.getItemInHand();
        // Items without meta return before the world check, so plain beds can be placed in any
        // world.
        if (!it.getType().toString().contains("BED")) return;
        if (!it.hasItemMeta()) return;

        String worldName = p.getWorld().getName();
        // In a world missing from allowed-worlds, every bed with meta is refused, death and
        // revival beds alike.
        if (!DeathBed.config.getStringList("allowed-worlds").contains(worldName)) {
            p.sendMessage("§cYou are not allowed to place Beds in this world!");
            e.setCancelled(true);
            return;
        }

        Block block = e.getBlockPlaced();
        if (it.getItemMeta().getPersistentDataContainer().has(StaticItems.DEATH_KEY)) {
            // One death bed per player: a stored location blocks a second one until the first is
            // broken.
            if (DeathBed.data.contains(p.getUniqueId() + ".deathbed-location")) {
                p.sendMessage("§cYou already have another Death Bed placed down! If you want to move your Death Bed location, you must break it then place down again in another location.");
                e.setCancelled(true);
                return;
            }
            // Also sets the vanilla respawn point, with force set to true.
            p.setRespawnLocation(block.getLocation(), true);
            DeathBed.data.set(p.getUniqueId() + ".deathbed-location", block.getLocation());
            block.getWorld().spawnParticle(Particle.HAPPY_VILLAGER, block.getLocation().toCenterLocation(), 400, 0.5, 0.5, 0.5);
            p.playSound(p.getLocation(), Sound.BLOCK_NOTE_BLOCK_PLING, 1f, 1f);
            p.sendMessage("§aYour new Death Bed was set to this location. Protect it at all costs!");
            DeathBed.saveData();
        }

        // A revival bed never stays as a block: the event is cancelled and the held stack is taken
        // from the inventory before the menu opens.
        if (it.getItemMeta().getPersistentDataContainer().has(StaticItems.REVIVAL_KEY)) {
            e.setCancelled(true);
            p.getInventory().removeItem(it);
            RevivalGUI.open(p);
        }
    }
}
