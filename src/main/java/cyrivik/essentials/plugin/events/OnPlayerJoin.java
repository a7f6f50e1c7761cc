/*
 * On join, AEPlugin first gives the player a permission attachment, and then
 * AEPlugin.PermissionChecker runs at once, so it already finds that attachment.
 */
package cyrivik.essentials.plugin.events;

import cyrivik.essentials.plugin.AEPlugin;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class OnPlayerJoin implements Listener {

    @EventHandler
    public void Handle(PlayerJoinEvent event)
    {
        AEPlugin.Instance.AddPermissionAttachment(event.getPlayer());
        AEPlugin.PermissionChecker.run();
    }
}
