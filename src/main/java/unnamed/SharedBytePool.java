/*
 * A BufferPool under its own type, with the same buckets and behaviour.
 */
package unnamed;

public class SharedBytePool extends BufferPool {
    public SharedBytePool(int... bucketSizes) {
        super(bucketSizes);
    }
}
