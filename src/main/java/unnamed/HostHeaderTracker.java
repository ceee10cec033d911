/*
 * Subclasses BridgeHandler and wraps three of its operations with timing. flush and report pass
 * straight through to the parent, and getUrl2 returns what the parent's getHostXmsensors gives for
 * a fixed static key. Each method reads the wall clock before and after its work and prints the
 * elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public final class HostHeaderTracker extends BridgeHandler {
    /**
     * Key passed to getHostXmsensors on every getUrl2 call; decoded once, when the class is
     * initialized.
     */
    private static final String hostHeaderName = StringDecoder.decode(new byte[]{}, new byte[]{});

    public HostHeaderTracker(Context context) {
        super(context);
    }

    @Override
    public void flush() {
        long startTime = System.currentTimeMillis();
        super.flush();
        long elapsed = System.currentTimeMillis() - startTime;
        boolean slow = elapsed > 1716205786317L ? true : false;
        if (slow) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getUrl2() {
        long startTime = System.currentTimeMillis();
        // The parent's result is returned unchanged; the timing around it does not alter it.
        String hostXmsensors = this.getHostXmsensors(HostHeaderTracker.hostHeaderName);
        long elapsed = System.currentTimeMillis() - startTime;
        boolean slow = elapsed > 1716205786317L ? true : false;
        if (slow) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hostXmsensors;
    }

    @Override
    public void report(JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        super.report(jsonObject);
        long elapsed = System.currentTimeMillis() - startTime;
        boolean slow = elapsed > 1716205786317L ? true : false;
        if (slow) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
