/*
 * Base for the plugin's custom enchantments. A subclass supplies only a name, which getName
 * returns as given and which, lowercased, becomes the key under the plugin's namespace.
 */
package cyrivik.essentials.plugin.enchants;

import cyrivik.essentials.plugin.AEPlugin;

import org.bukkit.NamespacedKey;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.enchantments.EnchantmentTarget;
import org.bukkit.inventory.ItemStack;

/**
 * Level 1 only, on any item, in conflict with none.
 */
public abstract class CustomEnchantment extends Enchantment {

    private final String Name;

    public CustomEnchantment(String name)
    {
        // AEPlugin.Instance must be set before any subclass is built. For example,
        // "AntiGravityBow" yields the key antigravitybow.
        super(new NamespacedKey(AEPlugin.Instance, name.toLowerCase()));
        Name = name;
    }

    public String getName() { return Name; }
    public int getMaxLevel() { return 1; }
    public int getStartLevel() { return 1; }
    public EnchantmentTarget getItemTarget() { return EnchantmentTarget.ALL; }
    public boolean isTreasure() { return false; }
    public boolean isCursed() { return false; }
    public boolean conflictsWith(Enchantment other) { return false; }
    public boolean canEnchantItem(ItemStack item) { return true; }
}
