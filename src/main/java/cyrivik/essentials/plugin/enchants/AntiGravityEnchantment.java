/*
 * Custom enchantment named AntiGravityBow, keyed antigravitybow in the plugin's namespace.
 */
package cyrivik.essentials.plugin.enchants;

public class AntiGravityEnchantment extends CustomEnchantment {

    public AntiGravityEnchantment() { super("AntiGravityBow"); }
}
