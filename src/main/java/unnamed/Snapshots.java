package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The snapshot current on this thread, whose read observer hears state reads.
 */
public final class Snapshots {
    private static final ThreadLocal<StateSnapshot> CURRENT = new ThreadLocal<>();

    public static StateSnapshot current() {
        return CURRENT.get();
    }

    /**
     * Makes current a snapshot whose reads nobody observes, and returns it.
     */
    public static StateSnapshot enter(StateSnapshot previous) {
        StateSnapshot entered = new StateSnapshot(null);
        CURRENT.set(entered);
        return entered;
    }

    /**
     * Leaves the entered snapshot: previous is current again, with readObserver as its observer.
     */
    public static void restore(StateSnapshot previous, StateSnapshot entered, Function1 readObserver) {
        if (previous != null) {
            previous.observer = readObserver;
        }
        CURRENT.set(previous);
    }
}
