/*
 * A set of map entries that forwards iteration and size to the set it wraps, without copying it.
 * add is unsupported as in AbstractSet, while removal goes through the iterator and so reaches the
 * wrapped set.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class EntrySetView extends AbstractSet<Map.Entry> {
    private final Set<Map.Entry> entries;

    public EntrySetView(Set entries) {
        this.entries = entries;
    }

    @Override
    public Iterator<Map.Entry> iterator() {
        return entries.iterator();
    }

    @Override
    public int size() {
        return entries.size();
    }
}
