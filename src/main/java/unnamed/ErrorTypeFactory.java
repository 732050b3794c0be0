/*
 * Builds a non-nullable simple type whose constructor carries the ERROR flag and a name that
 * spells out the kind and its arguments.
 */
package unnamed;

import java.util.List;

public final class ErrorTypeFactory {
    public static SimpleTypeImpl create(ErrorKind kind, String[] arguments) {
        // INTERSECTION_OF_ERROR_TYPES with {"A", "B"} gives "[Error type:
        // INTERSECTION_OF_ERROR_TYPES A, B]"; a null array throws NullPointerException.
        String name = "[Error type: " + kind + " " + String.join(", ", arguments) + "]";
        return new SimpleTypeImpl(new ConstructorImpl(name, List.of(), List.of(), ConstructorImpl.ERROR), List.of(), false);
    }
}
