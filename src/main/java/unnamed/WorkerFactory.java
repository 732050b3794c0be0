/*
 * Factory interface whose one method, create, returns a Worker.
 */
package unnamed;

public interface WorkerFactory {
    Worker create();
}
