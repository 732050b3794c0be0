/*
 * A single shared instance with no state or methods of its own.
 */
package unnamed;

public final class DefaultRefiner {
    public static final DefaultRefiner INSTANCE = new DefaultRefiner();
}
