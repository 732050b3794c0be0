/*
 * The given simple type made non-nullable, with the same constructor and arguments, keeping the
 * original; a null original throws NullPointerException.
 */
package unnamed;

public class NotNullWrapper extends SimpleTypeImpl {
    public final SimpleTypeImpl original;

    public NotNullWrapper(SimpleTypeImpl original) {
        super(original.constructor, original.arguments, false);
        this.original = original;
    }
}
