/*
 * A scope's task running one block; cancel only removes it from the scope's list and ignores the
 * cause.
 */
package unnamed;

public class TaskImpl implements Task {
    public final Scope scope;

    public final CoroutineBlock block;

    public TaskImpl(Scope scope, CoroutineBlock block) {
        this.scope = scope;
        this.block = block;
    }

    @Override
    public void cancel(Object cause) {
        // Scope.frame steps a copy of the list, so a cancel made during a frame still lets this
        // task's step in that frame run.
        scope.tasks.remove(this);
    }
}
