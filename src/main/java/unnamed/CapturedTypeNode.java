/*
 * A marker extending SimpleTypeNode that adds no methods.
 */
package unnamed;

public interface CapturedTypeNode extends SimpleTypeNode {
}
