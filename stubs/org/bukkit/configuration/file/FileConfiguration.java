// Stand-in for the Bukkit API, which no registry here serves: only the members ChatPrefix calls.
package org.bukkit.configuration.file;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class FileConfiguration {
    protected final Map<String, Object> values = new LinkedHashMap<>();

    /** The value at that key as text, or null where there is none. */
    public String getString(String path) {
        // Only top-level keys are found here, while Bukkit resolves dotted paths.
        Object value = values.get(path);
        return value == null ? null : value.toString();
    }
}
