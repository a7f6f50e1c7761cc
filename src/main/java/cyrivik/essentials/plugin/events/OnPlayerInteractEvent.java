/*
 * On every interaction the handler tests the player's enchantments in a fixed order and acts on
 * the first match only, so FixEnchantment wins over UndeadWand, then Illumination, then
 * Invisibility. The potion effects last 1200 ticks, which is 60 seconds at 20 ticks a second, at
 * amplifier 0, the first level.
 */
package cyrivik.essentials.plugin.events;

import cyrivik.essentials.plugin.AEPlugin;
import cyrivik.essentials.plugin.AEPlugin.ENCHANTMENTS;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * The fixbook repairs the inventory, the undeadwand spawns a zombie, the lightwand and the
 * invisiblewand give their effect for a minute.
 */
public class OnPlayerInteractEvent implements Listener {

    /**
     * The suppression covers the deprecated setDurability.
     */
    @EventHandler
    @SuppressWarnings("deprecation")
    public void Handle(PlayerInteractEvent event)
    {
        Player player = event.getPlayer();

        if (AEPlugin.Holds(player, ENCHANTMENTS.FixEnchantment))
        {
            // Written back, as CheckInventory does, to take effect.
            Inventory inv = player.getInventory();
            ItemStack[] items = inv.getContents();

            // Null entries are empty slots. Every other stack, damageable or not, has its damage
            // value set to 0.
            for (ItemStack item : items)
                if (item != null)
                    item.setDurability((short) 0);

            inv.setContents(items);
            // updateInventory resends the contents so the client shows the repaired items.
            player.updateInventory();
        }
        else if (AEPlugin.Holds(player, ENCHANTMENTS.UndeadWand))
            player.getWorld().spawnEntity(player.getLocation(), EntityType.ZOMBIE);
        else if (AEPlugin.Holds(player, ENCHANTMENTS.Illumination))
            player.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, 1200, 0));
        else if (AEPlugin.Holds(player, ENCHANTMENTS.Invisibility))
            player.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 1200, 0));
    }
}
