/*
 * Reacts when a player's projectile lands, testing the shooter's enchantments in order and acting
 * on the first that applies.
 */
package cyrivik.essentials.plugin.events;

import cyrivik.essentials.plugin.AEPlugin;
import cyrivik.essentials.plugin.AEPlugin.ENCHANTMENTS;

import org.bukkit.Location;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * The agbow makes the entity hit levitate, the lightbow strikes lightning where the arrow lands
 * and the teleportbow takes the shooter there.
 */
public class OnProjectileHit implements Listener {

    @EventHandler
    public void Handle(ProjectileHitEvent event)
    {
        // Non-player shooters, and a null shooter, fail the instanceof test and are ignored.
        if (!(event.getEntity().getShooter() instanceof Player))
            return;

        Player player = (Player) event.getEntity().getShooter();
        // The projectile's position at impact is both the lightning point and the teleport target.
        Location loc = event.getEntity().getLocation();

        // Levitation runs 100 ticks, which is 5 seconds at 20 ticks a second. With the
        // AntiGravityBow but no living entity hit, the later checks still run.
        if (AEPlugin.Holds(player, ENCHANTMENTS.AntiGravityBow) && event.getHitEntity() instanceof LivingEntity)
            ((LivingEntity) event.getHitEntity()).addPotionEffect(new PotionEffect(PotionEffectType.LEVITATION, 100, 0));
        else if (AEPlugin.Holds(player, ENCHANTMENTS.LightningBow))
            loc.getWorld().strikeLightning(loc);
        else if (AEPlugin.Holds(player, ENCHANTMENTS.Teleport))
            player.teleport(loc);
    }
}
