package unnamed;

/**
 * The app's default Volley http stack: OkHttp with the shared client of {@link HttpClientHolder}.
 */
public class DefaultHttpStack extends OkHttpStack {
    /**
     * Every instance wraps the client that HttpClientHolder.getClient() returns when it is built.
     */
    public DefaultHttpStack() {
        super(HttpClientHolder.getClient());
    }
}
