// Stand-in for the Bukkit API.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class EntityDamageEvent extends Event {
    private final Entity entity;
    private double damage;

    public EntityDamageEvent(Entity entity, double damage) { this.entity = entity; this.damage = damage; }
    public Entity getEntity() { return entity; }
    public double getDamage() { return damage; }
    /**
     * Bukkit also rescales damage modifiers here; this only stores.
     */
    public void setDamage(double value) { damage = value; }
}
