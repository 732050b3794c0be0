package unnamed;

import java.util.ArrayDeque;
import java.util.HashMap;

/**
 * Hands out byte arrays of the smallest bucket size that fits, reusing released ones. A request past
 * the largest bucket gets an array of its own size, which is not kept on release.
 */
public class BufferPool implements BytePool {
    public final int[] bucketSizes;

    private final HashMap<Integer, ArrayDeque<byte[]>> free = new HashMap<>();

    public BufferPool(int... bucketSizes) {
        this.bucketSizes = bucketSizes;
        for (int size : bucketSizes) {
            free.put(size, new ArrayDeque<>());
        }
    }

    @Override
    public synchronized byte[] get(int size) {
        for (int bucket : bucketSizes) {
            if (bucket >= size) {
                byte[] buffer = free.get(bucket).poll();
                return buffer != null ? buffer : new byte[bucket];
            }
        }
        return new byte[size];
    }

    @Override
    public synchronized void release(byte[] buffer) {
        ArrayDeque<byte[]> bucket = free.get(buffer.length);
        if (bucket != null) {
            bucket.push(buffer);
        }
    }
}
