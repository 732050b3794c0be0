/*
 * Returns the prefix followed by the byte's decimal value, so "x" and -5 give "x-5".
 */
package unnamed;

public final class Texts {
    public static String prefixed(byte value, String prefix) {
        return prefix + value;
    }
}
