/*
 * On each move of a player for whom AEPlugin.Holds is true with FlyingEnchantment, flight is
 * allowed. This handler only ever sets it to true.
 */
package cyrivik.essentials.plugin.events;

import cyrivik.essentials.plugin.AEPlugin;
import cyrivik.essentials.plugin.AEPlugin.ENCHANTMENTS;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class OnPlayerMove implements Listener {

    @EventHandler
    public void Handle(PlayerMoveEvent event)
    {
        if (AEPlugin.Holds(event.getPlayer(), ENCHANTMENTS.FlyingEnchantment))
            event.getPlayer().setAllowFlight(true);
    }
}
