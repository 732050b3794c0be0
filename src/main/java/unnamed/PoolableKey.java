package unnamed;

/**
 * A map key that belongs to a pool; handed in by the caller.
 */
public interface PoolableKey {
    void offer();
}
