/*
 * Catalogue of the special items: each SPECIALITEMS constant binds a base material, one of
 * AEPlugin's ENCHANTMENTS and the ingredient its recipe adds. CreateItem turns a constant into a
 * single enchanted stack.
 */
package cyrivik.essentials.plugin.commands.SpecialItems;

import cyrivik.essentials.plugin.AEPlugin;
import cyrivik.essentials.plugin.AEPlugin.ENCHANTMENTS;

import static cyrivik.essentials.plugin.AEPlugin.ENCHANTMENTS.*;
import static org.bukkit.Material.*;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

/**
 * Each special item is its base carrying one enchantment; recipes add its ingredient.
 */
public class ItemFactory {

    /**
     * Constant names serve as recipe keys through toString, so renaming a constant changes its
     * key. Declaration order is the order in which Recipes registers them.
     */
    public enum SPECIALITEMS {
        agbow(BOW, AntiGravityBow, FEATHER),
        teleportbow(BOW, Teleport, ENDER_PEARL),
        lightbow(BOW, LightningBow, BLAZE_ROD),
        flybook(BOOK, FlyingEnchantment, PHANTOM_MEMBRANE),
        nodamagebook(BOOK, NoDamageEnchantment, OBSIDIAN),
        fixbook(BOOK, FixEnchantment, ANVIL),
        undeadwand(STICK, UndeadWand, ROTTEN_FLESH),
        lightwand(STICK, Illumination, GLOWSTONE_DUST),
        invisiblewand(STICK, Invisibility, FERMENTED_SPIDER_EYE),
        battlewand(STICK, BattleEnchantment, IRON_SWORD),
        inventorywand(STICK, InventoryEnchantment, CHEST);

        public final Material Base;
        public final ENCHANTMENTS Enchant;
        public final Material Ingredient;

        SPECIALITEMS(Material base, ENCHANTMENTS enchant, Material ingredient)
        {
            Base = base;
            Enchant = enchant;
            Ingredient = ingredient;
        }
    }

    public static ItemStack CreateItem(SPECIALITEMS item)
    {
        ItemStack stack = new ItemStack(item.Base);
        // addUnsafeEnchantment bypasses Bukkit's level and item-type checks, and level 1 is also
        // the only level CustomEnchantment allows.
        stack.addUnsafeEnchantment(AEPlugin.GetEnchant(item.Enchant), 1);
        return stack;
    }
}
