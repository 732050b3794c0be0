/*
 * A marker type with no methods; Schemas.forSource describes one by its class.
 */
package unnamed;

public interface ProtoSource {
}
