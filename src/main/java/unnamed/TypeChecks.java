package unnamed;

public final class TypeChecks {
    public static boolean isError(ResolvedType type) {
        SimpleTypeImpl simple = type instanceof BoundedType ? ((BoundedType) type).lowerBound : (SimpleTypeImpl) type;
        return (simple.constructor.flags & ConstructorImpl.ERROR) != 0;
    }
}
