/*
 * Marker interface narrowing TypeNode; TypeContext.simpleViewOf accepts it.
 */
package unnamed;

public interface TypeHandle extends TypeNode {
}
