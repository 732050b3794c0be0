/*
 * A job that can be cancelled with any cause object.
 */
package unnamed;

public interface Task {
    void cancel(Object cause);
}
