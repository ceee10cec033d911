package unnamed;

/**
 * The SDK's entry to its account API: the user API client (UserApiClient).
 */
public final class CoreSdk {

    private CoreSdk() {
    }

    /**
     * Always the UserApiClient singleton; no client is made here.
     */
    public static UserApiClient getApi() {
        return UserApiClient.getInstance();
    }
}
