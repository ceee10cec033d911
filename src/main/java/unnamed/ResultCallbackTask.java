/*
 * Finishes a config fetch by passing the handler's manager and response, together with the
 * recorded switch state, to SessionManager.completeConfigFetch.
 */
package unnamed;

public class ResultCallbackTask implements Runnable {
    public final ResultCallbackHandler parent;
    public final boolean enabled;

    public ResultCallbackTask(ResultCallbackHandler parent, boolean enabled) {
        this.parent = parent;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        long start = System.currentTimeMillis();
        ResultCallbackHandler handler = parent;
        // The state here is always a real boolean, unlike the null passed when applyResult finds
        // no user id.
        SessionManager.completeConfigFetch(handler.parent.manager, handler.response, enabled);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716205787036L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
