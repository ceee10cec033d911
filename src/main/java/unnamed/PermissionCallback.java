package unnamed;

/**
 * The host's callback for the runtime-permission request of the business module.
 */
public interface PermissionCallback {

    /** The permission screen is about to open. */
    void onRequestStart();

    /**
     * Called when the permission was granted. onDenied is called when it was refused.
     */
    void onGranted();

    void onDenied();
}
