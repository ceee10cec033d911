package unnamed;

import android.os.Handler;
import android.os.Message;

/**
 * Wraps a toast's handler so that a toast shown after its window went away does not crash the app.
 */
public class HookHandler extends Handler {

    private final Handler origin;

    /**
     * The no-argument Handler constructor takes the current thread's Looper, so build this on the
     * toast's thread.
     */
    public HookHandler(Handler origin) {
        this.origin = origin;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            origin.handleMessage(msg);
        } catch (RuntimeException ignored) {
            // the toast's window token is gone (BadTokenException)
        }
    }
}
