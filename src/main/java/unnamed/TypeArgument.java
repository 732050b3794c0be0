package unnamed;

/**
 * A type argument: a type with its variance, or a star projection.
 */
public class TypeArgument {
    public final ArgumentVariance variance;

    public final ResolvedType type;

    public final boolean star;

    public TypeArgument(ArgumentVariance variance, ResolvedType type, boolean star) {
        this.variance = variance;
        this.type = type;
        this.star = star;
    }

    @Override
    public String toString() {
        return star ? "*" : variance == ArgumentVariance.INVARIANT ? String.valueOf(type) : variance + " " + type;
    }
}
