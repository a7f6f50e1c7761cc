// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory {
    protected ItemStack[] contents = new ItemStack[36];

    public ItemStack[] getContents() { return contents.clone(); }
    public void setContents(ItemStack[] items) { contents = items.clone(); }
    public void clear() { Arrays.fill(contents, null); }

    /**
     * No stacking: an item with no free slot is dropped, where Bukkit merges stacks and returns
     * leftovers.
     */
    public void addItem(ItemStack... items) {
        for (ItemStack item : items) {
            int slot = Arrays.asList(contents).indexOf(null);
            if (slot >= 0) contents[slot] = item;
        }
    }
}
