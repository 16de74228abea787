// Stand-in for the Bukkit server API.
package org.bukkit.configuration.file;

import java.io.InputStream;
import java.util.List;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;

/** A YAML file's top-level keys. */
public class FileConfiguration {
    private final Map<String, Object> values;
    private final Options options = new Options();

    public FileConfiguration(InputStream in) {
        Map<String, Object> loaded = new Yaml().load(in);
        values = loaded == null ? Map.of() : loaded;
    }

    public Options options() {
        return options;
    }

    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(values.get(path));
    }

    public List<String> getStringList(String path) {
        return values.get(path) instanceof List<?> list ? list.stream().map(String::valueOf).toList() : List.of();
    }

    public static final class Options {
        /** No defaults are kept apart from the file, so none are copied. */
        public boolean copyDefaults() {
            return false;
        }
    }
}
