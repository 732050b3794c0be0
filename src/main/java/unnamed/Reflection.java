/*
 * A shared factory that turns a Java Class into its Kotlin KClass through Kotlin's reflection
 * support.
 */
package unnamed;

public final class Reflection {
    public static final Reflection FACTORY = new Reflection();

    public Object classOf(Class type) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(type);
    }
}
