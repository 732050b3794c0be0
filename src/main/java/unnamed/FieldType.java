/*
 * Field types with their protobuf wire types: varint 0, length-delimited 2, group 3.
 */
package unnamed;

public enum FieldType {
    INT32(0),
    INT64(0),
    BOOL(0),
    STRING(2),
    BYTES(2),
    GROUP(3);

    public final int wireType;

    FieldType(int wireType) {
        this.wireType = wireType;
    }
}
