/*
 * An empty class with no fields; Node.getTransform returns one.
 */
package unnamed;

public class NodeTransform {
}
