package unnamed;

/**
 * A simple type is its own argument list.
 */
public interface SimpleTypeNode extends TypeHandle, ArgumentList {
}
