/*
 * A type made of a constructor, its arguments and a nullable flag, printed as the constructor's
 * name with a trailing ? when nullable.
 */
package unnamed;

import java.util.List;

public class SimpleTypeImpl extends SimpleTypeBase {
    public final ConstructorImpl constructor;

    public final List arguments;

    public final boolean nullable;

    public SimpleTypeImpl(ConstructorImpl constructor, List arguments, boolean nullable) {
        // getClass throws NullPointerException on a null constructor or argument list.
        constructor.getClass();
        arguments.getClass();
        this.constructor = constructor;
        this.arguments = arguments;
        this.nullable = nullable;
    }

    @Override
    public String toString() {
        // Constructor B with nullable true prints as "B?".
        return constructor + (nullable ? "?" : "");
    }
}
