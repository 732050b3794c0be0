/*
 * Looks up strings and qualified class names by index, and says whether a class is local.
 */
package unnamed;

public interface NameResolver {
    String getString(int index);

    String getQualifiedClassName(int classId);

    boolean isLocal(int classId);
}
