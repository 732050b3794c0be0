/*
 * A message that carries its extension fields in a FieldSet given at construction.
 */
package unnamed;

public class ExtendableMessage {
    public final FieldSet extensions;

    public ExtendableMessage(FieldSet extensions) {
        this.extensions = extensions;
    }
}
