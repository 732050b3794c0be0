/*
 * Hears a request's start, error and finish for each named producer, with extras on error.
 */
package unnamed;

import java.util.Map;

public interface RequestListener {
    void onStart(RequestContext context, String producer);

    void onError(RequestContext context, String producer, Exception e, Map extras);

    void onFinish(RequestContext context, String producer, boolean successful);
}
