/*
 * A simple type from a constructor, arguments and nullability, adding nothing to SimpleTypeImpl.
 */
package unnamed;

import java.util.List;

public class ArgumentCapture extends SimpleTypeImpl {
    public ArgumentCapture(ConstructorImpl constructor, List arguments, boolean nullable) {
        super(constructor, arguments, nullable);
    }
}
