// Stand-in for the Bukkit API.
package org.bukkit;

public enum ChatColor {
    /**
     * Only three colours exist here; Bukkit has many.
     */
    RED('c'), DARK_PURPLE('5'), WHITE('f');

    private final char code;

    ChatColor(char code) { this.code = code; }
    public String toString() { return "§" + code; }
}
