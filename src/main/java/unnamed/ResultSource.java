/*
 * Produces a Result on demand, taking no arguments.
 */
package unnamed;

public interface ResultSource {
    Result apply();
}
