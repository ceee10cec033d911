package unnamed;

/**
 * Handle on a request an API client has sent.
 */
public final class ApiCall {
    private final Object request;

    /**
     * Built only through of; the request is kept as given, null included.
     */
    private ApiCall(Object request) {
        this.request = request;
    }

    public static ApiCall of(Object request) {
        return new ApiCall(request);
    }
}
