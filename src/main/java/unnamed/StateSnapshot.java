/*
 * A snapshot with a replaceable read observer; Snapshots.restore sets it, and AnimState.ValueState
 * calls it on each read.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public class StateSnapshot {
    public Function1 observer;

    public StateSnapshot(Function1 observer) {
        this.observer = observer;
    }

    public Function1 readObserver() {
        return observer;
    }
}
