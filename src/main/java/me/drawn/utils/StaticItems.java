/*
 * Builds the plugin's two special bed items. Each call returns a new stack with a configured name,
 * a rarity, and a short flag of 1 under its own key, so the item can be recognised by its data
 * rather than its name. The names are read from the config once, when the class is first loaded,
 * and fall back to Death Bed and Revival Bed.
 */
package me.drawn.utils;

import me.drawn.DeathBed;

import net.kyori.adventure.text.Component;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.inventory.ItemRarity;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;
import org.jetbrains.annotations.NotNull;

public class StaticItems {
    /**
     * Fixed at class load, so later config changes aren't picked up. The config must be loaded
     * before this class is first used.
     */
    @NotNull
    public static final String NAMES_DEATH_BED = DeathBed.config.getString("item-names.death-bed", "Death Bed");

    @NotNull
    public static final String NAMES_REVIVAL_BED = DeathBed.config.getString("item-names.revival-bed", "Revival Bed");

    public static final NamespacedKey DEATH_KEY = new NamespacedKey("bed", "death");
    public static final NamespacedKey REVIVAL_KEY = new NamespacedKey("bed", "revival");

    public static ItemStack getDeathBed() {
        ItemStack itemStack = new ItemStack(Material.RED_BED);
        ItemMeta itemMeta = itemStack.getItemMeta();
        itemMeta.itemName(Component.text(NAMES_DEATH_BED));
        itemMeta.setRarity(ItemRarity.UNCOMMON);
        itemMeta.getPersistentDataContainer().set(DEATH_KEY, PersistentDataType.SHORT, (short) 1);
        itemStack.setItemMeta(itemMeta);
        return itemStack;
    }

    public static ItemStack getRevivalBed() {
        ItemStack itemStack = new ItemStack(Material.WHITE_BED);
        ItemMeta itemMeta = itemStack.getItemMeta();
        itemMeta.itemName(Component.text(NAMES_REVIVAL_BED));
        itemMeta.setRarity(ItemRarity.EPIC);
        itemMeta.getPersistentDataContainer().set(REVIVAL_KEY, PersistentDataType.SHORT, (short) 1);
        itemStack.setItemMeta(itemMeta);
        return itemStack;
    }
}
