/*
 * An ordered list of strings that name-table entries index into.
 */
package unnamed;

import java.util.List;

public class StringTable {
    public final List strings;

    public StringTable(List strings) {
        this.strings = strings;
    }
}
