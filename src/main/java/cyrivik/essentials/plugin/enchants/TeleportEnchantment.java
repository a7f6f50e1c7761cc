/*
 * Custom enchantment named Teleport, keyed teleport in the plugin's namespace.
 */
package cyrivik.essentials.plugin.enchants;

public class TeleportEnchantment extends CustomEnchantment {

    public TeleportEnchantment() { super("Teleport"); }
}
