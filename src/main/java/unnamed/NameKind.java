/*
 * Kinds of qualified-name entry: class, package or local.
 */
package unnamed;

public enum NameKind {
    CLASS,
    PACKAGE,
    LOCAL
}
