/*
 * Empty marker interface; WorkerImpl keeps one as its source.
 */
package unnamed;

public interface WorkSource {
}
