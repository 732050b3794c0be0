/*
 * Per-request state: the listener to notify and a mutable map of string extras.
 */
package unnamed;

import java.util.HashMap;

public class RequestContext {
    public final RequestListener listener;

    public final HashMap<String, String> extras = new HashMap<>();

    public RequestContext(RequestListener listener) {
        this.listener = listener;
    }

    public void setExtra(String key, String value) {
        // Setting a key again replaces its earlier value.
        extras.put(key, value);
    }
}
