/*
 * A message that writes itself to a CodedOutput in protobuf wire form.
 */
package unnamed;

public interface Message {
    void writeTo(CodedOutput output);
}
