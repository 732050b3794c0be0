/*
 * Receives a named lifecycle event together with any detail object.
 */
package unnamed;

public interface LifecycleTracer {
    void trace(String event, Object detail);
}
