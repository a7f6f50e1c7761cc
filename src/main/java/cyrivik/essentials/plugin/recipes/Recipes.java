/*
 * Registers one ShapedRecipe per SPECIALITEMS constant, keyed by the constant's name under the
 * plugin's namespace, with ItemFactory.CreateItem supplying the result.
 */
package cyrivik.essentials.plugin.recipes;

import cyrivik.essentials.plugin.commands.SpecialItems.ItemFactory;
import cyrivik.essentials.plugin.commands.SpecialItems.ItemFactory.SPECIALITEMS;

import org.bukkit.Bukkit;
import org.bukkit.NamespacedKey;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.Plugin;

/**
 * One shaped recipe per special item: its base in the middle, its ingredient on the four sides.
 */
public class Recipes {

    public static void RegisterRecipes(Plugin plugin)
    {
        for (SPECIALITEMS item : SPECIALITEMS.values())
        {
            ShapedRecipe recipe = new ShapedRecipe(new NamespacedKey(plugin, item.toString()), ItemFactory.CreateItem(item));
            // A plus shape with empty corners; for example, the agbow takes a bow with a feather
            // on each side.
            recipe.shape(" I ", "IBI", " I ");
            recipe.setIngredient('I', item.Ingredient);
            recipe.setIngredient('B', item.Base);
            Bukkit.addRecipe(recipe);
        }
    }
}
