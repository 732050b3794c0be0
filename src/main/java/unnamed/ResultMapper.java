/*
 * Turns any value into a Result.
 */
package unnamed;

public interface ResultMapper {
    Result map(Object value);
}
