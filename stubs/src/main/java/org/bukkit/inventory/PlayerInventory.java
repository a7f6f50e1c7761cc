// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory extends Inventory {
    private int held;

    public int getHeldItemSlot() { return held; }
    /**
     * Accepts any slot, where Bukkit rejects values outside 0 to 8.
     */
    public void setHeldItemSlot(int slot) { held = slot; }
    public ItemStack getItemInMainHand() { return contents[held] == null ? new ItemStack(Material.AIR) : contents[held]; }
}
