/*
 * Holds one Kotlin Function1 in a public final field, set once.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public class ValueConverter {
    public final Function1 toVector;

    public ValueConverter(Function1 toVector) {
        this.toVector = toVector;
    }
}
