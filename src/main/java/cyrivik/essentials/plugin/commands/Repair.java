/*
 * Command executor that, for a permitted player, resets the damage value of the main-hand stack to
 * 0, which is full durability, and names the item's material in the reply.
 */
package cyrivik.essentials.plugin.commands;

import cyrivik.essentials.plugin.AEPlugin;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Repairs the item in the sender's main hand, if damaged; the console gets false and therefore the usage text.
 */
public class Repair implements ExtendedCommand {

    public String CommandName() { return "repair"; }
    public String Permission() { return "bdminecraft.plugin.commands.repair"; }

    /**
     * getDurability and setDurability are deprecated in Bukkit in favour of the Damageable item
     * meta, and the annotation silences those warnings.
     */
    @SuppressWarnings("deprecation")
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (sender instanceof Player)
        {
            //if player
            Player player = (Player)sender;

            if (!player.hasPermission(Permission()))
            {
                AEPlugin.Instance.NoPermission(sender);
                return true;
            }

            ItemStack item = player.getInventory().getItemInMainHand();

            // Durability here counts damage taken, so 0 means unworn. An empty hand comes back as
            // an air stack with 0 and also gets this reply.
            if (item.getDurability() == 0)
            {
                player.sendMessage(ChatColor.RED + "Nothing to repair!");
                return true;
            }

            item.setDurability((short) 0);
            player.sendMessage("Your " + item.getType() + " is " + ChatColor.RED + "Repaired");
            return true;
        }
        return false;
    }
}
