/*
 * An abstract base for resolved types, all of them TypeNodes; it adds no members.
 */
package unnamed;

public abstract class ResolvedType implements TypeNode {
}
