// Stand-in for the Paper server and its console.
package org.bukkit;

import java.io.File;
import java.util.*;

import org.bukkit.block.Block;
import org.bukkit.block.data.type.Bed;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.Event;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
    public final Map<String, World> worlds = new LinkedHashMap<>();
    public final Map<String, Player> players = new LinkedHashMap<>();
    public final Map<String, Command> commands = new HashMap<>();
    final List<ShapedRecipe> recipes = new ArrayList<>();
    final BukkitScheduler scheduler = new BukkitScheduler();
    private final PluginManager pluginManager = new PluginManager();
    private final CommandSender console = message -> System.out.println("console: " + message.replaceAll("§.", ""));
    public final JavaPlugin plugin;

    @SuppressWarnings("unchecked")
    public Server(File folder) throws ReflectiveOperationException {
        Bukkit.server = this;
        for (String name : List.of("world", "world_nether")) worlds.put(name, new World(name));
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        ((Map<String, Map<String, String>>) description.get("commands")).forEach((name, c) -> commands.put(name, new Command(c.get("usage"))));
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.init((String) description.get("name"), new File(folder, "plugins/" + description.get("name")));
        plugin.onEnable();
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."));
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
            try {
                server.run(in.nextLine());
            } catch (RuntimeException e) {
                System.out.println("error: " + e.getMessage());
            }
        }
        server.plugin.onDisable();
    }

    public World getRespawnWorld() {
        return worlds.get("world");
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public void run(String line) {
        String[] a = line.trim().split(" +");
        if (a[0].isEmpty()) return;
        Player p = a.length > 1 ? players.get(a[1]) : null;
        if (a[0].matches("join|op")) {
            p = players.computeIfAbsent(a[1], name -> new Player(name, getRespawnWorld().getSpawnLocation()));
        } else if (!a[0].equals("wait") && !(a[0].equals("cmd") && a[1].equals("console")) && (p == null || !p.online)) {
            throw new IllegalArgumentException(a[1] + " is not online");
        }
        int[] n = Arrays.stream(a).skip(2).filter(word -> word.matches("-?\\d+")).mapToInt(Integer::parseInt).toArray();
        switch (a[0]) {
            case "join" -> join(p);
            case "op" -> p.op = true;
            case "tp" -> p.teleport(new Location(worlds.get(a[2]), n[0], n[1], n[2]));
            case "cmd", "tab" -> command(p != null ? p : console, line.stripLeading().split(" +", 3)[2], a[0].equals("tab"));
            case "place" -> place(p, n[0], new Block(p.getWorld(), n[1], n[2], n[3]));
            case "break" -> breakBlock(p, new Block(p.getWorld(), n[0], n[1], n[2]));
            case "die" -> die(p, a.length > 2 ? players.get(a[2]) : null);
            case "click" -> click(p, n[0]);
            case "drag" -> fire(p, new InventoryDragEvent(p, Objects.requireNonNull(p.view, "no view open")));
            case "close" -> p.closeInventory();
            case "craft" -> craft(p, Arrays.stream(a, 2, 11).map(Material::valueOf).toList());
            case "wait" -> scheduler.advance(Long.parseLong(a[1]));
            case "inv" -> p.show(p.getInventory().toString());
            default -> throw new IllegalArgumentException("unknown action " + a[0]);
        }
    }

    private boolean fire(Player player, Event event) {
        pluginManager.callEvent(event);
        if (event.isCancelled()) player.show("(cancelled)");
        return !event.isCancelled();
    }

    private void join(Player player) {
        player.online = true;
        player.show("joined");
        pluginManager.callEvent(new PlayerJoinEvent(player));
        player.played = true;
    }

    private void command(CommandSender sender, String line, boolean tab) {
        String[] words = line.split(" ", tab ? -1 : 0);
        Command command = Objects.requireNonNull(commands.get(words[0]), "unknown command " + words[0]);
        String[] args = Arrays.copyOfRange(words, 1, words.length);
        // A null list from the completer is shown as null, where Bukkit would offer online player
        // names instead.
        if (tab) {
            sender.sendMessage("suggested: " + command.completer.onTabComplete(sender, command, words[0], args));
        } else if (!command.executor.onCommand(sender, command, words[0], args)) {
            sender.sendMessage(command.usage.replace("<command>", words[0]));
        }
    }

    private void place(Player player, int slot, Block block) {
        ItemStack item = Objects.requireNonNull(player.getInventory().items.get(slot), "slot " + slot + " is empty");
        if (!fire(player, new BlockPlaceEvent(player, block, item))) return;
        block.setType(item.getType());
        if (block.getBlockData() instanceof Bed bed) block.getRelative(bed.getFacing()).setType(item.getType());
        player.getInventory().items.set(slot, null);
        player.show("placed " + item + " at " + block.getLocation());
    }

    private void breakBlock(Player player, Block block) {
        BlockBreakEvent event = new BlockBreakEvent(player, block);
        if (!fire(player, event)) return;
        if (event.isDropItems() && block.getType() != Material.AIR) {
            block.getWorld().spawn(block.getLocation().toCenterLocation(), Item.class, item -> item.setItemStack(new ItemStack(block.getType())));
        }
        block.setType(Material.AIR);
        player.show("broke the block at " + block.getLocation());
    }

    private void die(Player player, Player killer) {
        List<ItemStack> drops = new ArrayList<>(player.getInventory().items);
        drops.removeIf(Objects::isNull);
        player.killer = killer;
        player.show("died");
        if (fire(player, new PlayerDeathEvent(player, drops))) {
            player.getInventory().items.replaceAll(item -> null);
            drops.forEach(drop -> player.getWorld().spawn(player.getLocation(), Item.class, item -> item.setItemStack(drop)));
            // Respawning follows death at once here, while a real server fires PlayerRespawnEvent
            // only when the player chooses to respawn.
            if (player.online) {
                PlayerRespawnEvent respawn = new PlayerRespawnEvent(player, player.respawn);
                pluginManager.callEvent(respawn);
                player.teleport(respawn.getRespawnLocation());
            }
        }
        player.killer = null;
    }

    private void click(Player player, int slot) {
        List<ItemStack> view = Objects.requireNonNull(player.view, "no view open").items;
        ItemStack item = view.get(slot);
        if (fire(player, new InventoryClickEvent(player, player.view, slot)) && item != null) {
            view.set(slot, null);
            player.getInventory().addItem(item);
            player.show("took " + item);
        }
    }

    private void craft(Player player, List<Material> grid) {
        ItemStack result = recipes.stream().filter(r -> r.matches(grid)).findFirst().map(ShapedRecipe::getResult).orElse(null);
        if (result != null) player.getInventory().addItem(result);
        player.show("crafted " + Objects.toString(result, "nothing"));
    }
}
