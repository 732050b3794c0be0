/*
 * Worker that holds the WorkSource and MultiHolder it was built with, both public and final.
 */
package unnamed;

public class WorkerImpl implements Worker {
    public final WorkSource source;

    public final MultiHolder holder;

    public WorkerImpl(WorkSource source, MultiHolder holder) {
        this.source = source;
        this.holder = holder;
    }
}
