package unnamed;

import java.util.List;

/**
 * A simple type whose projected arguments have been captured.
 */
public class ArgumentCapture extends SimpleTypeImpl {
    public ArgumentCapture(ConstructorImpl constructor, List arguments, boolean nullable) {
        super(constructor, arguments, nullable);
    }
}
