// Stand-in for the Bukkit API.
package org.bukkit;

import org.bukkit.plugin.Plugin;

public final class NamespacedKey {
    private final String text;

    /**
     * The key is not lowercased or validated, unlike Bukkit.
     */
    public NamespacedKey(Plugin plugin, String key) { text = plugin.getName().toLowerCase() + ":" + key; }
    public boolean equals(Object other) { return other instanceof NamespacedKey && text.equals(other.toString()); }
    public int hashCode() { return text.hashCode(); }
    public String toString() { return text; }
}
