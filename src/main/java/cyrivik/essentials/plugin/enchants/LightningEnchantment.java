/*
 * Custom enchantment named LightningBow, keyed lightningbow in the plugin's namespace.
 */
package cyrivik.essentials.plugin.enchants;

public class LightningEnchantment extends CustomEnchantment {

    public LightningEnchantment() { super("LightningBow"); }
}
