/*
 * A shared instance whose prepare passes the type to TypeOps.unwrap and returns the result.
 */
package unnamed;

public final class DefaultPreparator {
    public static final DefaultPreparator INSTANCE = new DefaultPreparator();

    public ResolvedType prepare(TypeNode type) {
        return TypeOps.unwrap(type);
    }
}
