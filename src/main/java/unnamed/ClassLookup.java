/*
 * Hands the lookup to the given finder and returns its answer unchanged.
 */
package unnamed;

public final class ClassLookup {
    public static ClassResult find(ClassFinder finder, ClassKey key, LookupModes mode) {
        return finder.find(key, mode);
    }
}
