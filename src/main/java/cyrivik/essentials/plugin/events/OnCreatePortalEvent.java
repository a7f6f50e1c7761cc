/*
 * Listener that logs the world of every created portal to the console. It neither cancels nor
 * alters the event.
 */
package cyrivik.essentials.plugin.events;

import cyrivik.essentials.plugin.AEPlugin;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.world.PortalCreateEvent;

public class OnCreatePortalEvent implements Listener {

    @EventHandler
    public void Handle(PortalCreateEvent event)
    { AEPlugin.Instance.Console("Portal created in " + event.getWorld().getName()); }
}
