/*
 * Custom enchantment named UndeadWand, keyed undeadwand in the plugin's namespace.
 */
package cyrivik.essentials.plugin.enchants;

public class UndeadEnchantment extends CustomEnchantment {

    public UndeadEnchantment() { super("UndeadWand"); }
}
