/*
 * Stores extension values keyed by descriptor and encodes single scalar values for CodedOutput.
 * writeElement writes no tag, so a caller writes CodedOutput.writeTag with the field number and
 * type's wire type first.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Comparator;
import java.util.Set;
import java.util.TreeMap;

/**
 * Extension fields and their values, kept in field-number order.
 */
public class FieldSet {
    /**
     * The comparator looks only at number, so two descriptors with the same number are one key and
     * a later put replaces the earlier value even if type or repeated differ.
     */
    public final TreeMap fields = new TreeMap(Comparator.comparingInt((FieldDescriptor descriptor) -> descriptor.number)) {
        @Override
        public Set entrySet() {
            // Each call wraps a fresh view, and removals through it still reach the map's own
            // entries.
            return new EntrySetView(super.entrySet());
        }
    };

    /**
     * Writes a value without its tag.
     */
    public static void writeElement(CodedOutput output, FieldType type, Object value) {
        switch (type) {
            case INT32:
            case INT64:
                // Both widths are written as long, so a negative INT32 takes the full ten varint
                // bytes.
                output.writeVarint(((Number) value).longValue());
                break;
            case BOOL:
                output.writeVarint((Boolean) value ? 1 : 0);
                break;
            case STRING:
                // A string goes out as its UTF-8 bytes with a length prefix: "hé" is 3 bytes,
                // written as 0x03 and then those bytes.
                writeElement(output, FieldType.BYTES, ((String) value).getBytes(StandardCharsets.UTF_8));
                break;
            case BYTES:
                // The byte count comes first as a varint, then the raw bytes.
                output.writeVarint(((byte[]) value).length);
                output.writeBytes((byte[]) value);
                break;
            default:
                // GROUP, the one constant with no case here, throws IllegalArgumentException.
                throw new IllegalArgumentException("Not a scalar type: " + type);
        }
    }
}
