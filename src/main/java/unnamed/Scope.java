package unnamed;

import java.util.ArrayList;

/**
 * Runs its tasks on the frames that its owner supplies.
 */
public class Scope {
    public final ArrayList<TaskImpl> tasks = new ArrayList<>();

    public void frame(long frameTimeNanos) {
        for (TaskImpl task : new ArrayList<>(tasks)) {
            if (!task.block.step(frameTimeNanos)) {
                tasks.remove(task);
            }
        }
    }
}
