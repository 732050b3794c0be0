/*
 * A marker type with no methods; Node implements it and returns it from wrapDelegateAsync.
 */
package unnamed;

public interface AsyncWrappedNode {
}
