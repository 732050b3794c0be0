package unnamed;

/**
 * Holds one value for the role its kind names.
 */
public class MultiHolder {
    public final int kind;

    public Object value;

    public MultiHolder(int kind) {
        this.kind = kind;
    }
}
