/*
 * Keeps up to five named home locations per player, with each player's set in its own text file
 * under the plugin's Homes folder. Each command reloads the caller's file into the Homes field,
 * then handles create, update, delete, visit or list, and rewrites the whole file after each
 * change. Home names are lowercased, so names that differ only in case refer to the same home.
 * Load and Save share the line format "name:" followed by the Location's text, which
 * ParseFullLocation reads back.
 */
package cyrivik.essentials.plugin.commands;

import cyrivik.essentials.plugin.AEPlugin;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Scanner;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MyHome implements ExtendedCommand {

    enum COMMANDS {create, update, delete, visit, list}
    public HashMap<String, Location> Homes;

    public String CommandName() { return "myhome"; }
    public String Permission() { return "bdminecraft.plugin.commands.myhome"; }

    public MyHome()
    {
        // mkdir creates only the Homes folder itself, so the plugin's data folder must already
        // exist.
        File directory = new File(AEPlugin.Instance.getDataFolder() + "/Homes");
        if (!directory.exists())
                directory.mkdir();
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        String cmd = "";
        String parm = "";
        int max_homes = 5;

        if (sender instanceof Player)
        {
            //if player
            Player player = (Player)sender;
            // Loading happens before the permission check, so an unreadable file ends the command
            // with true even for a sender without permission.
            try { Homes = Load(player); }
            catch (IOException e) { e.printStackTrace(); return true; }
            catch (ClassNotFoundException e) { e.printStackTrace(); }

            if (!player.hasPermission(Permission()))
            {
                AEPlugin.Instance.NoPermission(sender);
                return true;
            }

            if (args.length == 1) {
                //list all homes
                if (args[0].toLowerCase().equals(COMMANDS.list.toString()))
                {
                    String homes = "";

                    for (String key : Homes.keySet())
                        homes += key + ", ";
                    player.sendMessage(ChatColor.DARK_PURPLE + "Your Homes: " + ChatColor.WHITE +  homes);
                    return true;
                }
            }

            else if (args.length == 2) {
                cmd = args[0].toLowerCase();
                parm = args[1].toLowerCase();

                if (cmd.equals(COMMANDS.create.toString()))
                {
                    // The limit counts the homes already saved, so with five saved, create is
                    // refused even for a name already present, while update still replaces it.
                    if (Homes.size() < max_homes)
                    {
                        Homes.put(parm, player.getLocation());
                        player.sendMessage(ChatColor.DARK_PURPLE + "Adding " + parm + " to homes...");
                        Save(Homes, player);
                    }
                    else player.sendMessage(ChatColor.DARK_PURPLE + "You cannot save any more homes!");

                    return true;
                }
                else if (cmd.equals(COMMANDS.update.toString())) {

                    // Update does not need an existing entry; for an unknown name it adds a new
                    // home with no five-home limit.
                    Homes.remove(parm);
                    Homes.put(parm, player.getLocation());
                    player.sendMessage(ChatColor.DARK_PURPLE + "Updating " + parm + " location...");
                    Save(Homes, player);
                    return true;
                }
                else if (cmd.equals(COMMANDS.delete.toString())) {

                    // Removing a missing name changes nothing, yet the message is still sent and
                    // the file rewritten.
                    Homes.remove(parm);
                    player.sendMessage(ChatColor.DARK_PURPLE + "Deleting " + parm + " from homes...");
                    Save(Homes, player);
                    return true;
                }
                else if (cmd.equals(COMMANDS.visit.toString())) {

                    if (Homes.containsKey(parm)) {
                        Location loc = Homes.get(parm);
                        player.teleport(loc);
                    }
                    else player.sendMessage(ChatColor.DARK_PURPLE + "Home [" + parm + "] does not exist!");

                    return true;
                }
            }
        }
        // Non-players and argument shapes not handled above, including a single argument other
        // than list, return false so Bukkit shows the usage.
        return false;
    }

    /**
     * Reads one home per line; parts[1] is the text between the first and second colon. Lines
     * without a colon, such as the blank lines Save writes, are skipped. Load assigns Homes itself
     * as well as returning it.
     */
    private HashMap<String, Location> Load(Player player) throws IOException, ClassNotFoundException {

        String fname = AEPlugin.Instance.getDataFolder() + "/Homes/" + player.getUniqueId().toString() + ".txt";
        File file = new File(fname);

        Homes = new HashMap<String, Location>();

        if (file.exists())
        {
            Scanner fileReader = new Scanner(file);
            while (fileReader.hasNextLine())
            {
                String line = fileReader.nextLine();
                String[] parts = line.split(":");

                if (parts.length>1) {
                    String key = parts[0];
                    Location loc = AEPlugin.Instance.ParseFullLocation(parts[1]);
                    Homes.put(key, loc);
                }
            }
            fileReader.close();
            // Scanner keeps read errors to itself; ioException reports the last one, and
            // rethrowing it here makes the caller print it and stop.
            if (fileReader.ioException() != null) throw fileReader.ioException();
        }

        return Homes;
    }

    private void Save(HashMap<String, Location> homes, Player player)
    {
        String fname = AEPlugin.Instance.getDataFolder() + "/Homes/" + player.getUniqueId().toString() + ".txt";

        BufferedWriter writer = null;

        try
        {
            // Passing false truncates the file, so the entries written below replace all earlier
            // content.
            writer = new BufferedWriter(new FileWriter(fname, false));

            for (String key : homes.keySet())
            {
                // The Location's own text form is written, which is what ParseFullLocation
                // expects; the '\n' plus newLine leaves a blank line after each entry.
                writer.write(key + ":" + homes.get(key) + "\n");
                writer.newLine();
                writer.flush();
            }

            writer.close();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }
}
