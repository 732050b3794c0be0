/*
 * Upper counterpart of TypeOps.simpleOf: a range yields its upper bound.
 */
package unnamed;

public final class TypeTransforms {
    public static SimpleTypeImpl upperView(ResolvedType type) {
        return type instanceof BoundedType ? ((BoundedType) type).upperBound : (SimpleTypeImpl) type;
    }
}
