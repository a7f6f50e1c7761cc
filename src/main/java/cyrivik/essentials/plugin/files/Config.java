/*
 * Static holder for the configuration. Setup must run before getConfig, which returns null until
 * then, and saveDefaultConfig leaves an existing config.yml untouched.
 */
package cyrivik.essentials.plugin.files;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Keeps the config, copied from the jar when absent.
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
