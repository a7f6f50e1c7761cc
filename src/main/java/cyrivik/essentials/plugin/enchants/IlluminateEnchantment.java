/*
 * Custom enchantment named Illumination, keyed illumination in the plugin's namespace.
 */
package cyrivik.essentials.plugin.enchants;

public class IlluminateEnchantment extends CustomEnchantment {

    public IlluminateEnchantment() { super("Illumination"); }
}
