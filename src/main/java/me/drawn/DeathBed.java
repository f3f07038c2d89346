/*
 * Plugin entry point: on enable it loads the config and a data.yml store into static fields, hooks
 * up the /deathbed command and three listeners, and registers a crafting recipe that yields the
 * revival bed. The listeners share the static config and data fields, and saveData writes data to
 * disk and reloads it. onEnable must run before any listener or saveData touches data, since both
 * fields are null until then.
 */
package me.drawn;

import java.io.File;
import java.io.IOException;

import me.drawn.commands.AdminCommands;
import me.drawn.events.MiscEvents;
import me.drawn.utils.RecipeGUI;
import me.drawn.utils.RevivalGUI;
import me.drawn.utils.StaticItems;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.java.JavaPlugin;

public final class DeathBed extends JavaPlugin {

    /**
     * Set once in onEnable; the bed placement handler reads its allowed-worlds list.
     */
    public static FileConfiguration config;
    /**
     * Per-player store keyed by UUID string, holding banned, unbanned, name and deathbed-location
     * entries; changes reach disk only through saveData.
     */
    public static YamlConfiguration data;

    @Override
    public void onEnable() {
        this.saveDefaultConfig();
        config = this.getConfig();

        getLogger().info("Loading files...");
        // A missing data.yml is created empty so loadConfiguration has a file to read; if creating
        // it fails, enabling stops with an unchecked exception.
        File d = new File(this.getDataFolder(), "data.yml");
        if (!d.exists()) {
            try {
                d.createNewFile();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        data = YamlConfiguration.loadConfiguration(d);

        getLogger().info("Loading commands & events...");
        this.getCommand("deathbed").setExecutor(new AdminCommands());
        this.getCommand("deathbed").setTabCompleter(new AdminCommands());
        this.getServer().getPluginManager().registerEvents(new MiscEvents(), this);
        this.getServer().getPluginManager().registerEvents(new RevivalGUI(), this);
        this.getServer().getPluginManager().registerEvents(new RecipeGUI(), this);

        getLogger().info("Loading the Revival Bed recipe...");
        ShapedRecipe revivalRecipe = new ShapedRecipe(new NamespacedKey(this, "revivalbed"), StaticItems.getRevivalBed());
        // Netherite sits in the corners, a nether star at top and bottom centre, and dragon's
        // breath on either side of a red bed in the middle.
        revivalRecipe.shape("NSN", "DBD", "NSN");
        revivalRecipe.setIngredient('N', Material.NETHERITE_INGOT);
        revivalRecipe.setIngredient('S', Material.NETHER_STAR);
        revivalRecipe.setIngredient('D', Material.DRAGON_BREATH);
        revivalRecipe.setIngredient('B', Material.RED_BED);
        Bukkit.addRecipe(revivalRecipe);

        getLogger().info("Everything loaded!");
    }

    public static void saveData() {
        File d = new File(getPlugin(DeathBed.class).getDataFolder(), "data.yml");
        try {
            data.save(d);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        // Swaps the static field for a fresh instance read back from the saved file, so code
        // should always read DeathBed.data anew and never keep an old reference.
        data = YamlConfiguration.loadConfiguration(d);
    }

    @Override
    public void onDisable() {
    }
}
