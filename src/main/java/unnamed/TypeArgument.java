/*
 * Immutable type argument: a variance, a type and a star flag, which several TypeOps methods check
 * before reading the type.
 */
package unnamed;

public class TypeArgument {
    public final ArgumentVariance variance;

    public final ResolvedType type;

    public final boolean star;

    public TypeArgument(ArgumentVariance variance, ResolvedType type, boolean star) {
        this.variance = variance;
        this.type = type;
        this.star = star;
    }
}
