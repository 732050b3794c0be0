/*
 * Three variance markers: invariant, in and out.
 */
package unnamed;

public enum ArgumentVariance {
    INVARIANT,
    IN,
    OUT
}
