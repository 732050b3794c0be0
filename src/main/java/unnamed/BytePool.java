/*
 * Lends byte arrays for a requested size and takes them back; BufferPool implements it.
 */
package unnamed;

public interface BytePool {
    byte[] get(int size);

    void release(byte[] buffer);
}
