/*
 * Gives the calling player one special item chosen by name. The single argument is lowercased and
 * compared with eleven ItemFactory.SPECIALITEMS constant names in turn. The first match has its
 * item built by ItemFactory and added to the inventory, and the command returns true. A player
 * without the permission is told so and gets true; every other outcome falls through to the shared
 * message and false at the end.
 */
package cyrivik.essentials.plugin.commands;

import cyrivik.essentials.plugin.AEPlugin;
import cyrivik.essentials.plugin.commands.SpecialItems.ItemFactory;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.PlayerInventory;

public class GiveSpecial implements ExtendedCommand {

    public String CommandName() { return "givespecial"; }
    public String Permission() { return "bdminecraft.plugin.commands.givespecial"; }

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

            //get command
            if (args.length == 1) {

                // The constant names below are all written in lowercase, so lowercasing here makes
                // "AGBow" match agbow.
                String request = args[0].toLowerCase();
                PlayerInventory inventory = player.getInventory();

                if (request.equals(ItemFactory.SPECIALITEMS.agbow.toString()))
                {
                    // Every branch ignores the leftovers that addItem returns, so with a full
                    // inventory nothing is given and the command still returns true.
                    inventory.addItem(ItemFactory.CreateItem(ItemFactory.SPECIALITEMS.agbow));
                    return true;
                }
                else if (request.equals(ItemFactory.SPECIALITEMS.teleportbow.toString()))
                {
                    inventory.addItem(ItemFactory.CreateItem(ItemFactory.SPECIALITEMS.teleportbow));
                    return true;
                }
                else if (request.equals(ItemFactory.SPECIALITEMS.lightbow.toString()))
                {
                    inventory.addItem(ItemFactory.CreateItem(ItemFactory.SPECIALITEMS.lightbow));
                    return true;
                }

                else if (request.equals(ItemFactory.SPECIALITEMS.flybook.toString()))
                {
                    inventory.addItem(ItemFactory.CreateItem(ItemFactory.SPECIALITEMS.flybook));
                    return true;
                }
                else if (request.equals(ItemFactory.SPECIALITEMS.nodamagebook.toString()))
                {
                    inventory.addItem(ItemFactory.CreateItem(ItemFactory.SPECIALITEMS.nodamagebook));
                    return true;
                }
                else if (request.equals(ItemFactory.SPECIALITEMS.fixbook.toString()))
                {
                    inventory.addItem(ItemFactory.CreateItem(ItemFactory.SPECIALITEMS.fixbook));
                    return true;
                }

                else if (request.equals(ItemFactory.SPECIALITEMS.undeadwand.toString()))
                {
                    inventory.addItem(ItemFactory.CreateItem(ItemFactory.SPECIALITEMS.undeadwand));
                    return true;
                }
                else if (request.equals(ItemFactory.SPECIALITEMS.lightwand.toString()))
                {
                    inventory.addItem(ItemFactory.CreateItem(ItemFactory.SPECIALITEMS.lightwand));
                    return true;
                }
                else if (request.equals(ItemFactory.SPECIALITEMS.invisiblewand.toString()))
                {
                    inventory.addItem(ItemFactory.CreateItem(ItemFactory.SPECIALITEMS.invisiblewand));
                    return true;
                }
                else if (request.equals(ItemFactory.SPECIALITEMS.battlewand.toString()))
                {
                    inventory.addItem(ItemFactory.CreateItem(ItemFactory.SPECIALITEMS.battlewand));
                    return true;
                }
                else if (request.equals(ItemFactory.SPECIALITEMS.inventorywand.toString()))
                {
                    inventory.addItem(ItemFactory.CreateItem(ItemFactory.SPECIALITEMS.inventorywand));
                    return true;
                }
                // After this message, execution goes on past the if blocks to the console line and
                // false.
                player.sendMessage( ChatColor.RED + "[" + args[0] + "] is not a valid item!");
            }
        }
        // Reached by every path that gave no item: non-player senders, a wrong argument count and
        // unknown item names. The text goes to standard output, not to the sender, and false makes
        // Bukkit show the usage.
        System.out.println("You need to be a player to use this command.");
        return false;
    }
}
