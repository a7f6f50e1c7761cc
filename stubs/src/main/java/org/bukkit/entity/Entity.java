// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public class Entity {
    private Location location;
    private boolean invulnerable;

    public Entity(Location location) { this.location = location; }
    public Location getLocation() { return location; }
    public World getWorld() { return location.getWorld(); }
    /**
     * Always moves and returns true, where Bukkit's teleport can fail and return false.
     */
    public boolean teleport(Location to) { location = to; return true; }
    public boolean isInvulnerable() { return invulnerable; }
    public void setInvulnerable(boolean flag) { invulnerable = flag; }
}
