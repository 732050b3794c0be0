/*
 * A service type with no methods; DEFAULT is an empty anonymous implementation.
 */
package unnamed;

public interface Plugin {
    Plugin DEFAULT = new Plugin() {
    };
}
