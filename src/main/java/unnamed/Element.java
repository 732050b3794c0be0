/*
 * A base class whose subclasses must report a type name as a string.
 */
package unnamed;

public abstract class Element {
    public abstract String getTypeName();
}
