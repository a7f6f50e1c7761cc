// Stand-in for the Bukkit API.
package org.bukkit.potion;

public class PotionEffect {
    private final PotionEffectType type;

    /**
     * Duration and amplifier are dropped here, where Bukkit keeps them.
     */
    public PotionEffect(PotionEffectType type, int duration, int amplifier) { this.type = type; }
    public String toString() { return type.toString(); }
}
