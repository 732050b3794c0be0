/*
 * A task that can be cancelled and asked whether it has completed.
 */
package unnamed;

public interface CancelableTask {
    void cancel();

    boolean isComplete();
}
