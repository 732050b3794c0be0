/*
 * A registered item that can be released through release.
 */
package unnamed;

public interface RegistryEntry {
    void release();
}
