// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.Collection;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ShapedRecipe;

public final class Bukkit {
    private static Server server;

    public static Server getServer() { return server; }
    /**
     * Overwrites any earlier server, whereas Bukkit's setServer throws once one is set.
     */
    public static void setServer(Server running) { server = running; }
    public static World getWorld(String name) { return server.getWorld(name); }
    public static OfflinePlayer[] getOfflinePlayers() { return server.getOfflinePlayers(); }
    public static Collection<? extends Player> getOnlinePlayers() { return server.getOnlinePlayers(); }
    public static boolean addRecipe(ShapedRecipe recipe) { return server.addRecipe(recipe); }
}
