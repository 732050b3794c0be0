/*
 * A simple type with no arguments over the given constructor and nullability.
 */
package unnamed;

import java.util.List;

public class StubType extends SimpleTypeImpl {
    public StubType(ConstructorImpl constructor, boolean nullable) {
        super(constructor, List.of(), nullable);
    }
}
