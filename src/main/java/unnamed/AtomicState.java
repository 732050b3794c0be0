/*
 * An AtomicInteger that needs a starting value and adds no behaviour.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public class AtomicState extends AtomicInteger {
    public AtomicState(int value) {
        super(value);
    }
}
