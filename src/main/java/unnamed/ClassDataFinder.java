/*
 * Maps a class key to its ClassData through one method.
 */
package unnamed;

public interface ClassDataFinder {
    ClassData findClassData(ClassKey key);
}
