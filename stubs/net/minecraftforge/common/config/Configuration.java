// Stand-in for Forge's Configuration: reads and writes Forge's .cfg text ("category {", "# comment", "I:name=value", "}").
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Configuration {
    private final File file;
    private final Map<String, Map<String, String>> categories = new LinkedHashMap<String, Map<String, String>>();
    private final Map<String, String> comments = new LinkedHashMap<String, String>();
    private boolean changed;

    public Configuration(File file) {
        this.file = file;
    }

    /**
     * A missing file is left missing here, whereas Forge creates an empty one.
     */
    public void load() {
        if (!file.exists()) {
            return;
        }
        try {
            Map<String, String> category = null;
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                line = line.trim();
                if (line.endsWith("{")) {
                    category = category(line.substring(0, line.length() - 1).trim());
                } else if (line.equals("}")) {
                    category = null;
                } else if (category != null && line.indexOf(':') == 1 && line.contains("=")) {
                    category.put(line.substring(2, line.indexOf('=')), line.substring(line.indexOf('=') + 1));
                }
            }
        } catch (IOException e) {
            throw new RuntimeException("Cannot read " + file, e);
        }
    }

    public void addCustomCategoryComment(String category, String comment) {
        category(category);
        comments.put(category, comment);
    }

    /** The stored value, clamped to min..max; a missing or unreadable one gives the default, and a missing one is added. */
    public int getInt(String name, String category, int defaultValue, int minValue, int maxValue, String comment) {
        Map<String, String> values = category(category);
        comments.put(category + "." + name, comment + " [range: " + minValue + " ~ " + maxValue + ", default: " + defaultValue + "]");
        if (!values.containsKey(name)) {
            values.put(name, Integer.toString(defaultValue));
            changed = true;
        }
        int value;
        try {
            value = Integer.parseInt(values.get(name).trim());
        } catch (NumberFormatException e) {
            value = defaultValue;
        }
        return value < minValue ? minValue : value > maxValue ? maxValue : value;
    }

    public boolean hasChanged() {
        return changed;
    }

    public void save() {
        List<String> lines = new ArrayList<String>();
        lines.add("# Configuration file");
        for (Map.Entry<String, Map<String, String>> category : categories.entrySet()) {
            lines.add("");
            comment(lines, "", comments.get(category.getKey()));
            lines.add(category.getKey() + " {");
            for (Map.Entry<String, String> value : category.getValue().entrySet()) {
                comment(lines, "    ", comments.get(category.getKey() + "." + value.getKey()));
                // Every value is written back with the I: type, whatever letter it was read with,
                // unlike Forge, which keeps each property's own type.
                lines.add("    I:" + value.getKey() + "=" + value.getValue());
            }
            lines.add("}");
        }
        try {
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), lines, StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new RuntimeException("Cannot write " + file, e);
        }
        changed = false;
    }

    private static void comment(List<String> lines, String indent, String comment) {
        if (comment != null) {
            lines.add(indent + "# " + comment);
        }
    }

    private Map<String, String> category(String name) {
        if (!categories.containsKey(name)) {
            categories.put(name, new LinkedHashMap<String, String>());
        }
        return categories.get(name);
    }
}
