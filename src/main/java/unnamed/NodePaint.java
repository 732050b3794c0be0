/*
 * An empty class with no fields; Node.getPaint returns one.
 */
package unnamed;

public class NodePaint {
}
