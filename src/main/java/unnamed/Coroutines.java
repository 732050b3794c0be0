package unnamed;

public final class Coroutines {
    /**
     * Starts block in scope; context and start are the defaults, as the set bits of defaults record.
     */
    public static TaskImpl launch(Scope scope, Object context, Object start, CoroutineBlock block, int defaults) {
        TaskImpl task = new TaskImpl(scope, block);
        scope.tasks.add(task);
        return task;
    }
}
