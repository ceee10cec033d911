package unnamed;

import org.json.JSONObject;

/**
 * The verify-code service (registered as TimedAdProxy): whether a code session is ready, the seconds left, and the
 * requests for a code, with the callbacks they answer through.
 */
public interface Callbacks extends ApplicationHolder {

    /** The answer to a code request or check. */
    interface ResultCallback {
        /**
         * success says how it went; code, message and data carry the rest of the answer.
         */
        void onResult(boolean success, String code, String message, JSONObject data);
    }

    /** Told whether a switch is open. */
    interface StateCallback {
        void onStateChanged(boolean isOpen);
    }

    boolean isReady();

    long getCount();

    void loadAd(String key, ResultCallback listener);

    /**
     * Like loadAd, but for one given id; the answer comes through the listener.
     */
    void loadAdForSlot(String key, String id, ResultCallback listener);

    String getVersion();
}
