/*
 * Lookup modes passed to ClassFinder; DEFAULT is the only one.
 */
package unnamed;

public enum LookupModes {
    DEFAULT
}
