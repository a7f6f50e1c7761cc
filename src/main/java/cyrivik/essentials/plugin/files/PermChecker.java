/*
 * One file per player under Permissions/, named by UUID, holds timed grants, each line being an
 * ISO offset date-time, a bar and a permission. run handles only online players who have both an
 * attachment in AEPlugin.Permissions and a file.
 */
package cyrivik.essentials.plugin.files;

import cyrivik.essentials.plugin.AEPlugin;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.permissions.PermissionAttachment;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Unsets the expired grants that AddPermission saved and drops their lines, then sets the rest.
 */
public class PermChecker implements Runnable {

    /**
     * The field is static and set by the constructor, so run needs a PermChecker to have been
     * built first.
     */
    public static String DataFolder;

    public PermChecker(JavaPlugin plugin)
    {
        DataFolder = plugin.getDataFolder() + "/Permissions/";
        new File(DataFolder).mkdirs();
    }

    public void run()
    {
        for (Player player : Bukkit.getOnlinePlayers())
        {
            PermissionAttachment pa = AEPlugin.Permissions.get(player.getUniqueId());
            File file = new File(DataFolder + player.getUniqueId() + ".txt");
            if (pa == null || !file.exists())
                continue;

            try {
                List<String> kept = new ArrayList<>();
                for (String line : Files.readAllLines(file.toPath()))
                {
                    // Limit 2 splits at the first bar only, so any later bar stays part of the
                    // permission.
                    String[] parts = line.split("\\|", 2);
                    // A grant is live only while its time lies strictly in the future, so one
                    // stamped a second ago is unset.
                    if (OffsetDateTime.parse(parts[0]).isAfter(OffsetDateTime.now()))
                        kept.add(line);
                    else pa.unsetPermission(parts[1]);
                }

                for (String line : kept)
                    pa.setPermission(line.split("\\|", 2)[1], true);

                Files.write(file.toPath(), kept);
            }
            catch (IOException e) { e.printStackTrace(); }
        }
    }
}
