/*
 * Implements report as a no-op: the context, event name and data are all ignored, and only a
 * timing check runs.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class DefaultEventReporter extends BaseContextProvider{
    @Override
    public void report(Context context, String event, JSONObject data) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716205786332L) {
            System.out.println(elapsed + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }
}
