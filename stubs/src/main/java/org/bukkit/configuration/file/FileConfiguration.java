// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private final Map<String, Object> values;

    public FileConfiguration(File file) {
        try (Reader reader = new FileReader(file)) { values = new Yaml().load(reader); }
        catch (IOException e) { throw new UncheckedIOException(e); }
    }
    /**
     * Looks up flat top-level keys only, where Bukkit follows dotted paths into sections.
     */
    public boolean getBoolean(String path) { return Boolean.TRUE.equals(values.get(path)); }
}
