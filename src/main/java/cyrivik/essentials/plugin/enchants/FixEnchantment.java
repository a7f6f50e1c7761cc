/*
 * Custom enchantment named FixEnchantment, keyed fixenchantment in the plugin's namespace.
 */
package cyrivik.essentials.plugin.enchants;

public class FixEnchantment extends CustomEnchantment {

    public FixEnchantment() { super("FixEnchantment"); }
}
