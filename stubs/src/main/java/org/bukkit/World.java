// Stand-in for the Bukkit API.
package org.bukkit;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public class World {
    private final String name;

    public World(String name) { this.name = name; }
    public String getName() { return name; }
    /**
     * Only prints and returns a bare Entity, where Bukkit spawns a real one into the world.
     */
    public Entity strikeLightning(Location location) { return spawnEntity(location, EntityType.LIGHTNING); }
    public Entity spawnEntity(Location location, EntityType type) {
        System.out.println(type + " at " + location);
        return new Entity(location);
    }
    public String toString() { return "CraftWorld{name=" + name + "}"; }
}
