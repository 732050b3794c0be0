package unnamed;

/**
 * The buffer pool that all fetches read through.
 */
public class SharedBytePool extends BufferPool {
    public SharedBytePool(int... bucketSizes) {
        super(bucketSizes);
    }
}
