package unnamed;

import android.os.Handler;

/**
 * A handler callback that routes messages for the holder's role; kind 1 hands them to its MessageHost.
 */
public class CallbackRouter implements Handler.Callback {
    public final int kind;

    public final StateHolder holder;

    public CallbackRouter(int kind, StateHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public boolean handleMessage(android.os.Message message) {
        return kind == 1 && ((MessageHost) holder.secondary).handleMessage(message);
    }
}
