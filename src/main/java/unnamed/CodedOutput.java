/*
 * Appends protobuf tags and base-128 varints to the in-memory byte buffer it inherits.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

/**
 * Collects bytes in protobuf wire format.
 */
public class CodedOutput extends ByteArrayOutputStream {
    /**
     * Field number 1 with wire type 2 gives (1 << 3) | 2 = 10, written as one byte.
     */
    public void writeTag(int fieldNumber, int wireType) {
        writeVarint(fieldNumber << 3 | wireType);
    }

    public void writeVarint(long value) {
        // Each byte carries the low 7 bits, with the high bit set while more follow: 300 becomes
        // 0xAC then 0x02; a negative value, shifted unsigned, always takes ten bytes.
        while ((value & ~0x7FL) != 0) {
            write((int) (value & 0x7F) | 0x80);
            value >>>= 7;
        }
        write((int) value);
    }
}
