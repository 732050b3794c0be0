/*
 * FLOAT turns any Number into an AnimVector of its float value; a non-Number throws
 * ClassCastException.
 */
package unnamed;

public final class Converters {
    public static final ValueConverter FLOAT = new ValueConverter(value -> new AnimVector(((Number) value).floatValue()));
}
