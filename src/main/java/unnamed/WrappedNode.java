/*
 * Empty marker interface, used as the return type of wrapDelegate.
 */
package unnamed;

public interface WrappedNode {
}
