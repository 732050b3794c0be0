/*
 * A marker type that declares no methods.
 */
package unnamed;

public interface EntrySource {
}
