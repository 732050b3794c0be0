package unnamed;

import java.util.ArrayList;

/**
 * A group in the grouped map: its key, its values, and its neighbours in the list, both itself
 * while it stands alone.
 */
public class LinkedEntry {
    public final Object key;

    public LinkedEntry prev = this, next = this;

    public ArrayList values;

    public LinkedEntry(Object key) {
        this.key = key;
    }
}
