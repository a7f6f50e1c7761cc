// Stand-in for the Bukkit API.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Projectile;
import org.bukkit.event.Event;

public class ProjectileHitEvent extends Event {
    private final Projectile projectile;
    private final Entity hit;

    /**
     * Only entity hits exist here; Bukkit also reports hit blocks.
     */
    public ProjectileHitEvent(Projectile projectile, Entity hit) { this.projectile = projectile; this.hit = hit; }
    public Projectile getEntity() { return projectile; }
    public Entity getHitEntity() { return hit; }
}
