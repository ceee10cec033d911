package unnamed;

import com.android.volley.DefaultRetryPolicy;

/**
 * Volley retry policy of the app's JSON requests: timeout in ms, number of retries, backoff multiplier.
 */
public class RequestRetryPolicy extends DefaultRetryPolicy {
    /**
     * Values go straight to DefaultRetryPolicy. Each retry grows the timeout by timeout ×
     * backoffMultiplier: 2500 ms with 1f waits 5000 ms on the first retry.
     */
    public RequestRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }
}
