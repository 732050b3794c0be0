package unnamed;

/**
 * Finds the class a key names, or null; handed in by the caller.
 */
public interface ClassFinder {
    ClassResult find(ClassKey key, LookupModes mode);
}
