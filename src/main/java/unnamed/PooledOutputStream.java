package unnamed;

/**
 * Collects bytes in a buffer from the pool, moving to a larger one as it fills; close gives the
 * buffer back.
 */
public class PooledOutputStream {
    private final BufferPool pool;

    public byte[] buffer;

    public int size;

    public PooledOutputStream(BufferPool pool, int initialCapacity) {
        this.pool = pool;
        this.buffer = pool.get(initialCapacity);
    }

    public void write(byte[] bytes, int offset, int length) {
        if (size + length > buffer.length) {
            byte[] larger = pool.get(Math.max(size + length, 2 * buffer.length));
            System.arraycopy(buffer, 0, larger, 0, size);
            pool.release(buffer);
            buffer = larger;
        }
        System.arraycopy(bytes, offset, buffer, size, length);
        size += length;
    }

    public void close() {
        if (buffer != null) {
            pool.release(buffer);
            buffer = null;
        }
    }
}
