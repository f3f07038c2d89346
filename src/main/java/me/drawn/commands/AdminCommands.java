/*
 * Handles /deathbed for players only. Anyone may open the recipe view, while giving beds needs the
 * deathbed.admin permission. Tab completion follows the same split: it offers only recipe without
 * the permission, and otherwise the subcommand, then the bed type.
 */
package me.drawn.commands;

import java.util.List;

import me.drawn.utils.RecipeGUI;
import me.drawn.utils.StaticItems;

import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabExecutor;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AdminCommands implements TabExecutor {

    @Override
    public boolean onCommand(@NotNull CommandSender s, @NotNull Command cmd, @NotNull String label, @NotNull String @NotNull [] args) {
        if (s instanceof Player p) {
            // The recipe check comes before the permission check, so players without
            // deathbed.admin can still use it.
            if (args.length >= 1 && args[0].equalsIgnoreCase("recipe")) {
                RecipeGUI.openInventory(p);
                return true;
            }

            if (!s.hasPermission("deathbed.admin")) {
                s.sendMessage("§cYou need the permission 'deathbed.admin' or be OP to use this command.");
                return true;
            }

            // With zero or one argument only the usage is shown, so "give" with no type never
            // reaches the give branch.
            if (args.length <= 1) {
                p.sendMessage("§e/deathbed recipe\n§e/deathbed give <death,revival>");
                return true;
            }

            if (args[0].equalsIgnoreCase("give")) {
                String option = args[1];
                p.playSound(p.getLocation(), Sound.ENTITY_CHICKEN_EGG, 1f, 1f);
                if (option.equalsIgnoreCase("revival")) {
                    p.getInventory().addItem(StaticItems.getRevivalBed());
                } else {
                    p.getInventory().addItem(StaticItems.getDeathBed());
                }
                return true;
            }

        } else {
            s.sendMessage("§cYou need to be a player to use this command.");
            return true;
        }
        // An unknown subcommand with two or more arguments returns false, which makes Bukkit show
        // the command's usage text.
        return false;
    }

    @Nullable
    @Override
    public List<String> onTabComplete(@NotNull CommandSender s, @NotNull Command cmd, @NotNull String label, @NotNull String @NotNull [] args) {
        // Players without the permission get recipe at every argument position, not just the
        // first.
        if (!s.hasPermission("deathbed.admin")) {
            return List.of("recipe");
        }
        if (args.length == 1) {
            return List.of("give", "recipe");
        }
        if (args.length == 2) {
            return List.of("death", "revival");
        }
        return List.of();
    }
}
