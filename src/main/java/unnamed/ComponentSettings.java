/*
 * Holds one options object, which Components.load copies into each ClassData.
 */
package unnamed;

public class ComponentSettings {
    public final Object options;

    public ComponentSettings(Object options) {
        this.options = options;
    }
}
