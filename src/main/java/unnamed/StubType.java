package unnamed;

import java.util.List;

/**
 * Stands for a type that is not inferred yet.
 */
public class StubType extends SimpleTypeImpl {
    public StubType(ConstructorImpl constructor, boolean nullable) {
        super(constructor, List.of(), nullable);
    }
}
