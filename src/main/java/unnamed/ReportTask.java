/*
 * A Runnable that reports a timestamp and a count as one tracked event through EventReporter4 when
 * run.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上报任务
 */
public class ReportTask implements Runnable {

    /**
     * Builds a two-field params object, logs both values at info level, and tracks the event. If a
     * put throws JSONException, the trace is printed and no event is sent.
     */
    private void reportEvent() {
        long currentTimeMillis = System.currentTimeMillis();

        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), count);

            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}) + count);

            EventReporter4.getInstance().trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716205787031L) System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Both fields are fixed at construction, so the task reports the same values however often it
     * runs.
     */
    private final long timestamp;
    private final int count;

    public ReportTask(long timestamp, int count) {
        this.timestamp = timestamp;
        this.count = count;
    }

    @Override
    public void run() {

        long currentTimeMillis = System.currentTimeMillis();
        // A negative timestamp skips reporting entirely. Zero and positive values, for example 0
        // with a count of 3, are reported.
        if (timestamp >= 0L)
            reportEvent();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716205787031L) System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
