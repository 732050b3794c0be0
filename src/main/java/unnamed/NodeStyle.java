/*
 * An empty class with no fields; Node.getStyle returns one.
 */
package unnamed;

public class NodeStyle {
}
