/*
 * Pairs a found class with the options that Components.load attaches to it.
 */
package unnamed;

public class ClassData {
    public final ClassResult source;

    public final Object options;

    public ClassData(ClassResult source, Object options) {
        this.source = source;
        this.options = options;
    }
}
