/*
 * Maps a VarianceKind to the ArgumentVariance constant of the same name.
 */
package unnamed;

public final class Variances {
    public static ArgumentVariance fromKind(VarianceKind kind) {
        return ArgumentVariance.valueOf(kind.name());
    }
}
