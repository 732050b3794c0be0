/*
 * Finds Plugin implementations on the class path through Java's ServiceLoader, which loads them
 * lazily as they are iterated.
 */
package unnamed;

import java.util.ServiceLoader;

public final class PluginLoader {
    public static Iterable<Plugin> all() {
        return ServiceLoader.load(Plugin.class);
    }
}
