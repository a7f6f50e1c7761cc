// Stand-in for the Bukkit API.
package org.bukkit.event.world;

import org.bukkit.World;
import org.bukkit.event.Event;

public class PortalCreateEvent extends Event {
    private final World world;

    /**
     * Bukkit also passes the portal blocks and a reason.
     */
    public PortalCreateEvent(World world) { this.world = world; }
    public World getWorld() { return world; }
}
