package unnamed;

/**
 * Makes the chain of interceptors the lifecycle reporter passes each event through (the whitelist filter).
 */
public class HandleFactory {

    public EventInterceptor createHandle() {
        // Each call builds a new filter, so handles share no state.
        return new EventFilter(null);
    }
}
