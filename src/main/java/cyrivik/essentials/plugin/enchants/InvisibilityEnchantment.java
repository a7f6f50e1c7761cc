/*
 * Custom enchantment named Invisibility, keyed invisibility in the plugin's namespace.
 */
package cyrivik.essentials.plugin.enchants;

public class InvisibilityEnchantment extends CustomEnchantment {

    public InvisibilityEnchantment() { super("Invisibility"); }
}
