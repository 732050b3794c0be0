/*
 * A mutable value slot tagged with a fixed integer kind.
 */
package unnamed;

public class MultiHolder {
    public final int kind;

    public Object value;

    public MultiHolder(int kind) {
        this.kind = kind;
    }
}
