// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;

public class ShapedRecipe {
    private final NamespacedKey key;
    private final ItemStack result;
    private String[] rows;
    private final Map<Character, Material> ingredients = new HashMap<>();

    public ShapedRecipe(NamespacedKey key, ItemStack result) { this.key = key; this.result = result; }
    public NamespacedKey getKey() { return key; }
    public ItemStack getResult() { return result.clone(); }
    public ShapedRecipe shape(String... shape) { rows = shape; return this; }
    public ShapedRecipe setIngredient(char symbol, Material ingredient) { ingredients.put(symbol, ingredient); return this; }

    /**
     * Not in Bukkit: compares a nine-cell grid cell by cell, so shape must give three rows of
     * three characters.
     */
    public boolean matches(Material[] grid) {
        for (int i = 0; i < 9; i++)
            if (grid[i] != ingredients.get(rows[i / 3].charAt(i % 3))) return false;
        return true;
    }
}
