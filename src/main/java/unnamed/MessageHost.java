/*
 * Handles an Android message and reports whether it was handled; CallbackRouter forwards to it.
 */
package unnamed;

public interface MessageHost {
    boolean handleMessage(android.os.Message message);
}
