package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Turns an animated value into the vector that its velocity is kept in.
 */
public class ValueConverter {
    public final Function1 toVector;

    public ValueConverter(Function1 toVector) {
        this.toVector = toVector;
    }
}
