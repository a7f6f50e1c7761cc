/*
 * Custom enchantment named InventoryEnchantment, keyed inventoryenchantment in the plugin's
 * namespace.
 */
package cyrivik.essentials.plugin.enchants;

public class InventoryEnchantment extends CustomEnchantment {

    public InventoryEnchantment() { super("InventoryEnchantment"); }
}
