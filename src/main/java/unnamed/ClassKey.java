/*
 * A class key that equals another exactly when their name strings are equal, so it can key hash
 * maps.
 */
package unnamed;

import java.util.Objects;

public class ClassKey {
    public final String name;

    public ClassKey(String name) {
        // Throws NullPointerException on a null name, which lets equals and hashCode read name
        // without checks.
        name.getClass();
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ClassKey && ((ClassKey) other).name.equals(name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name);
    }
}
