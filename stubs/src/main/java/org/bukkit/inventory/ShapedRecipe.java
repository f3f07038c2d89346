// Stand-in for Bukkit's ShapedRecipe.
package org.bukkit.inventory;

import java.util.*;

import org.bukkit.*;

public class ShapedRecipe {
    private final ItemStack result;
    private final Map<Character, Material> ingredients = new HashMap<>();
    private String cells;

    public ShapedRecipe(NamespacedKey key, ItemStack result) {
        // The key is ignored here, whereas Bukkit stores it for getKey.
        this.result = result;
    }

    public void shape(String... rows) {
        cells = String.join("", rows);
    }

    public void setIngredient(char letter, Material material) {
        ingredients.put(letter, material);
    }

    public ItemStack getResult() {
        return result;
    }

    public boolean matches(List<Material> grid) {
        for (int cell = 0; cell < 9; cell++) {
            if (ingredients.getOrDefault(cells.charAt(cell), Material.AIR) != grid.get(cell)) return false;
        }
        return true;
    }
}
