/*
 * Dispatches an event with an integer type; may throw Android's RemoteException.
 */
package unnamed;

import android.os.RemoteException;

public interface EventDispatcher {
    void dispatch(DispatchEvent event, int eventType) throws RemoteException;
}
