/*
 * Works in its constructor: the description's version is compared with the text of version.txt in
 * the data folder. If the file is missing or the text differs, the version is logged and written.
 */
package cyrivik.essentials.plugin.files;

import cyrivik.essentials.plugin.AEPlugin;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Logs and saves the plugin's version when it differs from the one in version.txt.
 */
public class UpdateNotify {

    public UpdateNotify()
    {
        String version = AEPlugin.Instance.getDescription().getVersion();
        File file = new File(AEPlugin.Instance.getDataFolder(), "version.txt");

        try {
            // The match is exact, so a trailing newline counts as a change.
            if (file.exists() && Files.readString(file.toPath()).equals(version))
                return;

            AEPlugin.Instance.Console("Updated to version " + version);
            Files.writeString(file.toPath(), version);
        }
        catch (IOException e) { e.printStackTrace(); }
    }
}
