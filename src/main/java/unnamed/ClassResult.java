/*
 * A found class: its id string and its content, both stored as given.
 */
package unnamed;

public class ClassResult {
    public final String classId;

    public final Object content;

    public ClassResult(String classId, Object content) {
        this.classId = classId;
        this.content = content;
    }
}
