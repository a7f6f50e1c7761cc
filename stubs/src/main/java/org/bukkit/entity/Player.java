// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.UUID;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.permissions.PermissionAttachment;
import org.bukkit.plugin.Plugin;
import org.bukkit.projectiles.ProjectileSource;

public class Player extends LivingEntity implements CommandSender, OfflinePlayer, ProjectileSource {
    private final String name;
    private boolean op, allowFlight, flying;
    private final PlayerInventory inventory = new PlayerInventory();
    private PermissionAttachment attachment;

    public Player(String name, Location location) { super(location); this.name = name; }
    public String getName() { return name; }
    /**
     * Derived from the name bytes here, where Bukkit gives the account's own UUID.
     */
    public UUID getUniqueId() { return UUID.nameUUIDFromBytes(name.getBytes()); }
    public void setOp(boolean value) { op = value; }
    public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }

    public boolean hasPermission(String permission) {
        return attachment != null ? attachment.getPermissions().getOrDefault(permission, op) : op;
    }
    /** A new attachment replaces the last. */
    public PermissionAttachment addAttachment(Plugin plugin) { return attachment = new PermissionAttachment(); }
    public boolean getAllowFlight() { return allowFlight; }
    public void setAllowFlight(boolean flight) { allowFlight = flight; }
    public boolean isFlying() { return flying; }
    public void setFlying(boolean value) { flying = value; }
    public PlayerInventory getInventory() { return inventory; }
    /**
     * Does nothing here, where Bukkit resends the inventory to the client.
     */
    public void updateInventory() { }
}
