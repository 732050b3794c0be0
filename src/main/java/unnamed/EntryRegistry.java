/*
 * Keeps entries in insertion order; releaseAll calls release on each value in that order, then
 * empties the map.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashMap;

public final class EntryRegistry {
    public final LinkedHashMap entries = new LinkedHashMap();

    public final void releaseAll() {
        Collection<RegistryEntry> values = (Collection<RegistryEntry>) entries.values();

        for (final RegistryEntry entry : values) {
            entry.release();
        }

        entries.clear();
    }
}
