/*
 * Cancels all damage to a player for whom AEPlugin.Holds is true with NoDamageEnchantment. The
 * instanceof test guards the cast, so other entities take damage as usual.
 */
package cyrivik.essentials.plugin.events;

import cyrivik.essentials.plugin.AEPlugin;
import cyrivik.essentials.plugin.AEPlugin.ENCHANTMENTS;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class OnDamageEvent implements Listener {

    @EventHandler
    public void Handle(EntityDamageEvent event)
    {
        if (event.getEntity() instanceof Player && AEPlugin.Holds((Player) event.getEntity(), ENCHANTMENTS.NoDamageEnchantment))
            event.setCancelled(true);
    }
}
