// Stand-in for the Bukkit API.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
    private final Map<String, Object> yaml;

    /**
     * Unlike Bukkit, no required key is checked, so absent keys read as null.
     */
    public PluginDescriptionFile(InputStream stream) { yaml = new Yaml().load(stream); }
    public String getName() { return (String) yaml.get("name"); }
    public String getMain() { return (String) yaml.get("main"); }
    public String getVersion() { return String.valueOf(yaml.get("version")); }
    @SuppressWarnings("unchecked")
    public Map<String, Map<String, Object>> getCommands() { return (Map<String, Map<String, Object>>) yaml.get("commands"); }
}
