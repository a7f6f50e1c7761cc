/*
 * Custom enchantment named NoDamageEnchantment, keyed nodamageenchantment in the plugin's
 * namespace.
 */
package cyrivik.essentials.plugin.enchants;

public class NoDamageEnchantment extends CustomEnchantment {

    public NoDamageEnchantment() { super("NoDamageEnchantment"); }
}
