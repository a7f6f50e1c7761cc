// Stand-in for the Bukkit API.
package org.bukkit.enchantments;

import java.util.HashMap;
import org.bukkit.NamespacedKey;
import org.bukkit.inventory.ItemStack;

public abstract class Enchantment {
    // The server closes registration before plug-ins load.
    private static boolean acceptingNew = false;
    private static final HashMap<NamespacedKey, Enchantment> byKey = new HashMap<>();
    private static final HashMap<String, Enchantment> byName = new HashMap<>();
    private final NamespacedKey key;

    public Enchantment(NamespacedKey key) { this.key = key; }
    public NamespacedKey getKey() { return key; }
    public abstract String getName();
    public abstract int getMaxLevel();
    public abstract int getStartLevel();
    public abstract EnchantmentTarget getItemTarget();
    public abstract boolean isTreasure();
    public abstract boolean isCursed();
    public abstract boolean conflictsWith(Enchantment other);
    public abstract boolean canEnchantItem(ItemStack item);

    // Items hold the key, so they keep an enchantment registered anew.
    public boolean equals(Object other) { return other instanceof Enchantment e && key.equals(e.key); }
    public int hashCode() { return key.hashCode(); }
    /**
     * Gives only the name, where Bukkit's toString also shows the key.
     */
    public String toString() { return getName(); }

    public static Enchantment getByKey(NamespacedKey key) { return byKey.get(key); }
    public static void registerEnchantment(Enchantment enchantment) {
        if (byKey.containsKey(enchantment.key) || byName.containsKey(enchantment.getName()))
            throw new IllegalArgumentException("Cannot set already-set enchantment");
        if (!acceptingNew) throw new IllegalStateException("No longer accepting new enchantments");
        byKey.put(enchantment.key, enchantment);
        byName.put(enchantment.getName(), enchantment);
    }
}
