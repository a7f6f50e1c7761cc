/*
 * Handles the addpermission command, which takes a player name, a permission node and a whole
 * number of minutes. It grants the node at once through the player's stored attachment, if there
 * is one, and appends a timed record to that player's permission file.
 */
package cyrivik.essentials.plugin.commands;

import cyrivik.essentials.plugin.AEPlugin;
import cyrivik.essentials.plugin.files.PermChecker;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.time.OffsetDateTime;

import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.permissions.PermissionAttachment;

public class AddPermission implements ExtendedCommand
{
    public String CommandName() { return "addpermission"; }
    public String Permission() { return "bdminecraft.plugin.commands.addpermission"; }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        // A sender without the node is told so and gets true, so no usage text is shown.
        if (sender.hasPermission(Permission()))
        {
            if (args.length == 3)
            {
                String playerName = args[0];
                String permName = args[1];
                String timespan = args[2];
                // A minutes value that is not an integer returns false, like a wrong argument
                // count, and Bukkit then shows the usage.
                try { Integer.parseInt(timespan); } catch (NumberFormatException e) { return false; }

                OfflinePlayer oplayer = null;
                if ((oplayer = AEPlugin.Instance.VerifyPlayerName(playerName)) != null)
                {
                    // An attachment exists here only for players passed to
                    // AddPermissionAttachment; any other gets the saved grant when he joins.
                    PermissionAttachment pa = AEPlugin.Permissions.get(oplayer.getUniqueId());
                    if (pa != null) pa.setPermission(permName, true);

                    try { SavePermission(oplayer, permName, timespan); }
                    catch (IOException e) { e.printStackTrace(); }
            }
            else sender.sendMessage("That is not a valid player name!");
            return true;
        }

        return false;
        }

        AEPlugin.Instance.NoPermission(sender);
        return true;
    }

    /**
     * Appends one line "expiry|permission", where expiry is now plus the minutes as an ISO offset
     * date-time; for 30 minutes at 12:00 it reads 12:30 with the local offset. DataFolder is
     * joined to the UUID with no separator added.
     */
    private void SavePermission(OfflinePlayer player, String permName, String timespan) throws IOException {

        //Save the data to the target player's permission data file.
        File file = new File(PermChecker.DataFolder + player.getUniqueId() + ".txt");
        FileWriter fw = new FileWriter(file,true);
        BufferedWriter bw = new BufferedWriter(fw);
        try {
            int minutes = Integer.parseInt(timespan);
            OffsetDateTime dt = OffsetDateTime.now().plusMinutes(minutes);

            String line = dt.toString()+"|"+permName;
            bw.write(line +'\n');
        } finally {
            // Closing the buffered writer flushes the line and closes fw, so the second close has
            // no further effect.
            bw.close();
            fw.close();
        }
    }
}
