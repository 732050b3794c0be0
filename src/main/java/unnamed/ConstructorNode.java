/*
 * A marker type for type constructors; ConstructorImpl implements it.
 */
package unnamed;

public interface ConstructorNode {
}
