package unnamed;

/**
 * The caller's rule for when two constructors count as equal.
 */
public interface ConstructorEquality {
    boolean areEqual(ConstructorImpl a, ConstructorImpl b);
}
