/*
 * An abstract resolved type that is also a simple type node.
 */
package unnamed;

public abstract class SimpleTypeBase extends ResolvedType implements SimpleTypeNode {
}
