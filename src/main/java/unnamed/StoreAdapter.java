/*
 * Wraps one DataStore, fixed at construction.
 */
package unnamed;

public class StoreAdapter {
    public final DataStore store;

    public StoreAdapter(DataStore store) {
        this.store = store;
    }
}
