/*
 * Tests the ERROR flag bit; a range is judged by its lower bound.
 */
package unnamed;

public final class TypeChecks {
    public static boolean isError(ResolvedType type) {
        return (TypeOps.simpleOf(type).constructor.flags & ConstructorImpl.ERROR) != 0;
    }
}
