// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.Location;
import org.bukkit.potion.PotionEffect;

public class LivingEntity extends Entity {
    private double health = 20;
    private final List<PotionEffect> effects = new ArrayList<>();

    public LivingEntity(Location location) { super(location); }
    public double getHealth() { return health; }
    /**
     * Stores any value, where Bukkit rejects health below zero or above max health.
     */
    public void setHealth(double value) { health = value; }
    public boolean addPotionEffect(PotionEffect effect) { return effects.add(effect); }
    public List<PotionEffect> getActivePotionEffects() { return effects; }
}
