// Stand-in for the Bukkit API.
package org.bukkit.event.entity;

import java.util.List;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

public class PlayerDeathEvent extends Event {
    private final Player player;
    private final List<ItemStack> drops;
    private boolean keepInventory;

    /**
     * Unlike Bukkit, no dropped exp or death message is kept.
     */
    public PlayerDeathEvent(Player player, List<ItemStack> drops) { this.player = player; this.drops = drops; }
    public Player getEntity() { return player; }
    public List<ItemStack> getDrops() { return drops; }
    public boolean getKeepInventory() { return keepInventory; }
    public void setKeepInventory(boolean keep) { keepInventory = keep; }
}
