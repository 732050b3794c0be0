package unnamed;

public final class Schemas {
    /**
     * A source is described by its class.
     */
    public static Class forSource(ProtoSource source) {
        return source.getClass();
    }
}
