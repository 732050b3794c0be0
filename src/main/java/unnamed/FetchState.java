/*
 * Ties one request's context to the consumer that receives its bytes and signals.
 */
package unnamed;

public class FetchState {
    public final RequestContext context;

    public final FetchConsumer consumer;

    public FetchState(RequestContext context, FetchConsumer consumer) {
        this.context = context;
        this.consumer = consumer;
    }
}
