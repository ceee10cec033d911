package unnamed;

import com.android.volley.DefaultRetryPolicy;

/**
 * Volley retry policy of the app's requests: timeout in ms, number of retries, backoff multiplier.
 */
public class RetryPolicy extends DefaultRetryPolicy {
    /**
     * maxNumRetries 0 sends the request once. Each retry grows the timeout by timeout ×
     * backoffMultiplier.
     */
    public RetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }
}
