/*
 * Command executor that reads the player's invulnerable flag and writes back its opposite, so
 * successive calls alternate. Permission is tested against the string from Permission() before
 * anything changes.
 */
package cyrivik.essentials.plugin.commands;

import cyrivik.essentials.plugin.AEPlugin;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Toggles invulnerability for the sender; the console gets false and therefore the usage text.
 */
public class NoDamage implements ExtendedCommand {

    public String CommandName() { return "nodamage"; }
    public String Permission() { return "bdminecraft.plugin.commands.nodamage"; }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (sender instanceof Player)
        {
            //if player
            Player player = (Player)sender;

            if (!player.hasPermission(Permission()))
            {
                // Returning true after the denial keeps Bukkit from also sending the usage text.
                AEPlugin.Instance.NoPermission(sender);
                return true;
            }

            // The new value is the negation of the old one, so a first call reports Enabled and
            // the next reports Disabled.
            Boolean invulnerable = !player.isInvulnerable();
            player.setInvulnerable(invulnerable);

            player.sendMessage("No damage mode " + ChatColor.RED + (invulnerable ? "Enabled" : "Disabled"));
            return true;
        }
        return false;
    }
}
