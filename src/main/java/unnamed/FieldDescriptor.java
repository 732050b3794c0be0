/*
 * One field: its number, its wire-level type, and whether it repeats; FieldSet orders fields by
 * the number.
 */
package unnamed;

public class FieldDescriptor {
    public final int number;

    public final FieldType type;

    public final boolean repeated;

    public FieldDescriptor(int number, FieldType type, boolean repeated) {
        this.number = number;
        this.type = type;
        this.repeated = repeated;
    }
}
