/*
 * Builds a range, returning the lower bound alone when both bounds are equal.
 */
package unnamed;

public final class TypeFactory {
    public static ResolvedType range(SimpleTypeImpl lower, SimpleTypeImpl upper) {
        return lower.equals(upper) ? lower : new BoundedType(lower, upper);
    }
}
