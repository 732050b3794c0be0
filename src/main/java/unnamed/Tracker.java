/*
 * Mutable holder of one public int count, set by the constructor.
 */
package unnamed;

public class Tracker {
    public int count;

    public Tracker(int count) {
        this.count = count;
    }
}
