/*
 * A marker type for argument lists, declaring no methods at all.
 */
package unnamed;

public interface ArgumentList {
}
