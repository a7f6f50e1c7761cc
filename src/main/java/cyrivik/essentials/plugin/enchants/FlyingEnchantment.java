/*
 * Custom enchantment named FlyingEnchantment, keyed flyingenchantment in the plugin's namespace.
 */
package cyrivik.essentials.plugin.enchants;

public class FlyingEnchantment extends CustomEnchantment {

    public FlyingEnchantment() { super("FlyingEnchantment"); }
}
