/*
 * One name-table entry: its parent's entry index, its short name's index into a string table, and
 * its kind; Example gives the root package a parent of -1.
 */
package unnamed;

public class QualifiedName {
    public final int parentIndex, shortNameIndex;

    public final NameKind kind;

    public QualifiedName(int parentIndex, int shortNameIndex, NameKind kind) {
        this.parentIndex = parentIndex;
        this.shortNameIndex = shortNameIndex;
        this.kind = kind;
    }
}
