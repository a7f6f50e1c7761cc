package cyrivik.essentials.plugin.files;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Copies the default config.yml into the data folder if it is absent and keeps what it holds.
 */
public class Config {

    private static FileConfiguration Configuration;

    public static void Setup(JavaPlugin plugin)
    {
        plugin.saveDefaultConfig();
        Configuration = plugin.getConfig();
    }

    public static FileConfiguration getConfig()
    { return Configuration; }
}
