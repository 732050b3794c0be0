package unnamed;

/**
 * The field types that can be written, each with its wire type.
 */
public enum FieldType {
    INT32(0),
    INT64(0),
    BOOL(0),
    DOUBLE(1),
    STRING(2),
    BYTES(2),
    GROUP(3),
    FLOAT(5);

    public final int wireType;

    FieldType(int wireType) {
        this.wireType = wireType;
    }
}
