/*
 * A marker extending ConstructorNode that adds no methods.
 */
package unnamed;

public interface CapturedConstructorNode extends ConstructorNode {
}
