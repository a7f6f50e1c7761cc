/*
 * Custom enchantment named BattleEnchantment, keyed battleenchantment in the plugin's namespace.
 */
package cyrivik.essentials.plugin.enchants;

public class BattleEnchantment extends CustomEnchantment {

    public BattleEnchantment() { super("BattleEnchantment"); }
}
