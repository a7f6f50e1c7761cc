/*
 * Toggles flight for the calling player by inverting allow-flight and setting the flying state to
 * match, so enabling lifts the player into flight at once.
 */
package cyrivik.essentials.plugin.commands;

import cyrivik.essentials.plugin.AEPlugin;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Fly implements ExtendedCommand {

    public String CommandName() { return "fly"; }
    public String Permission() { return "bdminecraft.plugin.commands.fly"; }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        // A console or other non-player sender gets false, which makes Bukkit show the command's
        // usage.
        if (sender instanceof Player)
        {
            //if player
            Player player = (Player)sender;

            if (!player.hasPermission(Permission()))
            {
                AEPlugin.Instance.NoPermission(sender);
                return true;
            }

            Boolean flying = !player.getAllowFlight();

            player.setAllowFlight(flying);
            player.setFlying(flying);

            player.sendMessage("Flying mode " + ChatColor.RED + (flying ? "Enabled" : "Disabled"));
            return true;
        }
        return false;
    }
}
