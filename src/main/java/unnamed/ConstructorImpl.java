package unnamed;

import java.util.Collection;
import java.util.List;

/**
 * A type constructor. Its flags mark it final and tell its kind: class, type parameter,
 * intersection, integer literal or error. Nothing and Any are known by their names.
 */
public class ConstructorImpl implements ConstructorNode {
    public static final int FINAL = 1, CLASS = 2, TYPE_PARAMETER = 4, INTERSECTION = 8, INTEGER_LITERAL = 16,
            ERROR = 32;

    public final String name;

    public final List parameters;

    public final Collection supertypes;

    public final int flags;

    public ConstructorImpl(String name, List parameters, Collection supertypes, int flags) {
        this.name = name;
        this.parameters = parameters;
        this.supertypes = supertypes;
        this.flags = flags;
    }

    @Override
    public String toString() {
        return name;
    }
}
