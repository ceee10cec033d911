/*
 * Volley retry policy that keeps DefaultRetryPolicy's timeout, retry count and backoff and adds a
 * debug log of the retry count.
 */
package unnamed;

import com.android.volley.VolleyError;

public class ErrorReportingRetryPolicy extends com.android.volley.DefaultRetryPolicy {

    public ErrorReportingRetryPolicy(int initialTimeOutMs, int maxNumRetries, float backOffMultiplier) {
        super(initialTimeOutMs, maxNumRetries, backOffMultiplier);
    }

    @Override
    public void retry(VolleyError error) throws VolleyError {
        long startTime = System.currentTimeMillis();
        // Increments the count and grows the timeout, or rethrows once no attempt remains, so the
        // log below runs only when another attempt will follow.
        super.retry(error);
        Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + getCurrentRetryCount());

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786810L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
