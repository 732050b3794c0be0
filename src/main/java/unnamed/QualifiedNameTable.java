/*
 * An ordered list of QualifiedName entries, which refer to each other by position.
 */
package unnamed;

import java.util.List;

public class QualifiedNameTable {
    public final List names;

    public QualifiedNameTable(List names) {
        this.names = names;
    }
}
