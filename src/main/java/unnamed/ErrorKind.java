/*
 * Kinds of error type; intersections of error types is the only one.
 */
package unnamed;

public enum ErrorKind {
    INTERSECTION_OF_ERROR_TYPES
}
