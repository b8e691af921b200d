// Stand-in for the Bukkit API's FileConfiguration: a YAML tree read by dotted paths, over the
// plug-in's default config.
package org.bukkit.configuration.file;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

    private final Map<String, Object> root;
    private final Map<String, Object> defaults;

    public FileConfiguration(Map<String, Object> root, Map<String, Object> defaults) {
        this.root = root;
        this.defaults = defaults;
    }

    private static Object find(Object node, String path) {
        for (String key : path.split("\\.")) node = node instanceof Map<?, ?> map ? map.get(key) : null;
        return node;
    }

    private Object get(String path) {
        Object value = find(root, path);
        return value != null ? value : find(defaults, path);
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public boolean getBoolean(String path) {
        return get(path) instanceof Boolean value && value;
    }

    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<>();
        // Every list element, even a map or null, becomes text here, unlike Bukkit, which keeps
        // only strings and primitive wrappers.
        if (get(path) instanceof List<?> values) for (Object value : values) list.add(String.valueOf(value));
        return list;
    }

    public boolean contains(String path, boolean ignoreDefault) {
        return (ignoreDefault ? find(root, path) : get(path)) != null;
    }

    @SuppressWarnings("unchecked")
    public void set(String path, Object value) {
        String[] keys = path.split("\\.");
        Map<String, Object> node = root;
        for (int i = 0; i < keys.length - 1; i++) node = (Map<String, Object>) node.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
        // A null value is stored under the key here, whereas Bukkit removes the key when set to
        // null.
        node.put(keys[keys.length - 1], value);
    }

    public String saveToString() {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        return new Yaml(options).dump(root);
    }
}
