package unnamed;

/**
 * Told when the user revokes the privacy consent, before the SDK signs the user out.
 */
public interface RevokeCallback {

    /**
     * Called before the sign-out that follows the revoke.
     */
    void onRevoke();
}
