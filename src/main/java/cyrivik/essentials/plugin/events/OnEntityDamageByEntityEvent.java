/*
 * Doubles the damage a player deals while AEPlugin.Holds is true for them with BattleEnchantment,
 * so a hit of 3 becomes 6. Damage from non-players is left unchanged.
 */
package cyrivik.essentials.plugin.events;

import cyrivik.essentials.plugin.AEPlugin;
import cyrivik.essentials.plugin.AEPlugin.ENCHANTMENTS;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class OnEntityDamageByEntityEvent implements Listener {

    @EventHandler
    public void Handle(EntityDamageByEntityEvent event)
    {
        if (event.getDamager() instanceof Player && AEPlugin.Holds((Player) event.getDamager(), ENCHANTMENTS.BattleEnchantment))
            event.setDamage(event.getDamage() * 2);
    }
}
