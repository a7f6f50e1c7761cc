// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;

/**
 * No equals here, so stacks compare by identity, where Bukkit compares type, amount and meta.
 */
public class ItemStack {
    private final Material type;
    private int amount;
    private short durability;
    private final Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();

    public ItemStack(Material type) { this(type, 1); }
    public ItemStack(Material type, int amount) { this.type = type; this.amount = amount; }
    public Material getType() { return type; }
    public int getAmount() { return amount; }
    public void setAmount(int value) { amount = value; }
    @Deprecated
    public short getDurability() { return durability; }
    @Deprecated
    public void setDurability(short value) { durability = value; }
    public void addUnsafeEnchantment(Enchantment enchantment, int level) { enchantments.put(enchantment, level); }
    public boolean containsEnchantment(Enchantment enchantment) { return enchantments.containsKey(enchantment); }
    public ItemStack clone() {
        ItemStack copy = new ItemStack(type, amount);
        copy.durability = durability;
        copy.enchantments.putAll(enchantments);
        return copy;
    }
    public String toString() { return type + " x" + amount + " durability " + durability + " " + enchantments; }
}
