/*
 * Maps one Node to another; both of Node's wrap methods take one.
 */
package unnamed;

public interface NodeTransformer {
    Node transform(Node node);
}
