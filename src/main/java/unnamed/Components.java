/*
 * Holds fixed settings and turns each found class into a ClassData that carries the settings'
 * options; a null settings makes load throw NullPointerException.
 */
package unnamed;

public class Components {
    private final ComponentSettings settings;

    public Components(ComponentSettings settings) {
        this.settings = settings;
    }

    public ComponentSettings settings() {
        return settings;
    }

    public ClassData load(ClassResult result) {
        return new ClassData(result, settings.options);
    }
}
