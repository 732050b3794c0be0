/*
 * Empty root interface for type nodes, the common parameter type in TypeOps and TypeContext.
 */
package unnamed;

public interface TypeNode {
}
