package unnamed;

/**
 * Receives a fetch's signals and bytes; handed in by the caller.
 */
public interface FetchConsumer {
    void signalStart();

    void signalFailure(Exception e);

    void signalProgress(float progress);

    void receive(byte[] bytes, boolean last);
}
