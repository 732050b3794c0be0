/*
 * Passes the bytes gathered so far in a PooledOutputStream to the fetch's consumer, marked as
 * intermediate or last. Each call copies only the first size bytes, so the consumer never holds
 * the pooled buffer itself.
 */
package unnamed;

import java.util.Arrays;

public class FetchHandler {
    public final SharedBytePool bytePool;

    public final MultiHolder streamFactory;

    public final NetworkFetcher fetcher;

    public FetchHandler(SharedBytePool bytePool, MultiHolder streamFactory, NetworkFetcher fetcher) {
        this.bytePool = bytePool;
        this.streamFactory = streamFactory;
        this.fetcher = fetcher;
    }

    public void intermediate(PooledOutputStream output, FetchState fetch) {
        // Must run before output.close, which nulls buffer and would make this copy throw
        // NullPointerException.
        fetch.consumer.receive(Arrays.copyOf(output.buffer, output.size), false);
    }

    public void complete(PooledOutputStream output, FetchState fetch) {
        fetch.consumer.receive(Arrays.copyOf(output.buffer, output.size), true);
    }
}
