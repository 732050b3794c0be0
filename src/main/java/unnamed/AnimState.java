package unnamed;

/**
 * An animated value with its velocity, the times of its last frame and of its finish, and whether
 * it is running.
 */
public class AnimState {
    public final ValueConverter converter;

    public final ValueState valueState = new ValueState();

    public AnimVector velocity;

    public long lastFrameTime, finishedTime;

    public boolean running;

    /**
     * Idle, never framed; a null velocity starts at zero.
     */
    public AnimState(ValueConverter converter, Float value, AnimVector velocity, int defaults) {
        this(converter, value, velocity != null ? velocity : (AnimVector) converter.toVector.invoke(0.0F),
                Long.MIN_VALUE, Long.MIN_VALUE, false);
    }

    public AnimState(ValueConverter converter, Float value, AnimVector velocity, long lastFrameTime,
            long finishedTime, boolean running) {
        this.converter = converter;
        this.valueState.value = value;
        this.velocity = velocity;
        this.lastFrameTime = lastFrameTime;
        this.finishedTime = finishedTime;
        this.running = running;
    }

    /**
     * A value whose reads the current snapshot's read observer hears.
     */
    public static class ValueState {
        public Object value;

        public Object getValue() {
            StateSnapshot snapshot = Snapshots.current();
            if (snapshot != null && snapshot.observer != null) {
                snapshot.observer.invoke(this);
            }
            return value;
        }
    }
}
