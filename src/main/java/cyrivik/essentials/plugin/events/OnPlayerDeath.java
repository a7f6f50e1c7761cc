/*
 * When AEPlugin.Holds is true for the dying player with InventoryEnchantment, the inventory is
 * kept and the drops are cleared, since keeping the inventory alone would still drop copies.
 */
package cyrivik.essentials.plugin.events;

import cyrivik.essentials.plugin.AEPlugin;
import cyrivik.essentials.plugin.AEPlugin.ENCHANTMENTS;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class OnPlayerDeath implements Listener {

    @EventHandler
    public void Handle(PlayerDeathEvent event)
    {
        if (AEPlugin.Holds(event.getEntity(), ENCHANTMENTS.InventoryEnchantment))
        {
            event.setKeepInventory(true);
            event.getDrops().clear();
        }
    }
}
