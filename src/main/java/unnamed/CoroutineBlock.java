package unnamed;

/**
 * The body of a launched task, picked by kind. Kind 11 animates the holder's state back to 0.
 */
public class CoroutineBlock {
    public final int kind;

    public final Object captured;

    public final StateHolder holder;

    public CoroutineBlock(int kind, Object captured, StateHolder holder) {
        this.kind = kind;
        this.captured = captured;
        this.holder = holder;
    }

    /**
     * Runs one frame; false once the block is done. The first frame starts the animation; each
     * later one takes the value toward 0 with a time constant of 100 ms, and it stops within 0.01.
     */
    public boolean step(long frameTimeNanos) {
        if (kind != 11) {
            return false;
        }
        AnimState state = (AnimState) holder.secondary;
        if (!state.running) {
            state.running = true;
            state.lastFrameTime = frameTimeNanos;
            return true;
        }
        float value = ((Number) state.valueState.value).floatValue()
                * (float) Math.exp((state.lastFrameTime - frameTimeNanos) / 1e8);
        state.lastFrameTime = frameTimeNanos;
        if (Math.abs(value) < 0.01F) {
            value = 0.0F;
            state.running = false;
            state.finishedTime = frameTimeNanos;
        }
        state.valueState.value = value;
        return state.running;
    }
}
