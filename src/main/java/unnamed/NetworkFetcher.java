/*
 * Told when a fetch completes, and given that fetch's state.
 */
package unnamed;

public interface NetworkFetcher {
    void onFetchCompletion(FetchState fetch);
}
