/*
 * Appends the text, then the value, and returns the same builder for chaining.
 */
package unnamed;

public final class MessageParts {
    public static StringBuilder append(StringBuilder builder, String text, Object value) {
        return builder.append(text).append(value);
    }
}
