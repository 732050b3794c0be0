package unnamed;

/**
 * A name in the table: its parent's index (-1 at the top), its short name in the string table, and its kind.
 */
public class QualifiedName {
    public final int parentIndex, shortNameIndex;

    public final NameKind kind;

    public QualifiedName(int parentIndex, int shortNameIndex, NameKind kind) {
        this.parentIndex = parentIndex;
        this.shortNameIndex = shortNameIndex;
        this.kind = kind;
    }
}
