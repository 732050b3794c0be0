/*
 * A circular doubly linked node keyed by an object, linked only to itself until joined, with a
 * list of values.
 */
package unnamed;

import java.util.ArrayList;

public class LinkedEntry {
    public final Object key;

    public LinkedEntry prev = this, next = this;

    public ArrayList values;

    public LinkedEntry(Object key) {
        this.key = key;
    }
}
