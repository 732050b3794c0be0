/*
 * Wraps a class id string in a ClassKey; a null id throws NullPointerException.
 */
package unnamed;

public final class ClassIds {
    public static ClassKey of(String classId) {
        return new ClassKey(classId);
    }
}
