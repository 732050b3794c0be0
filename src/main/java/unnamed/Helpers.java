package unnamed;

import android.os.Trace;

public final class Helpers {
    public static boolean traceCheck() {
        return Trace.isEnabled();
    }

    /**
     * A copy of state at value. Its velocity is the state's own when bit 2 of defaults is set, else
     * velocity; its frame times and running flag are the state's own.
     */
    public static AnimState copyState(AnimState state, float value, float velocity, int defaults) {
        AnimVector newVelocity = (defaults & 2) != 0 ? state.velocity : (AnimVector) state.converter.toVector.invoke(velocity);
        return new AnimState(state.converter, value, newVelocity, state.lastFrameTime, state.finishedTime, state.running);
    }
}
