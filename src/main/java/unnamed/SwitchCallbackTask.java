/*
 * Applies a switch state by calling SessionManager.applyResult with the handler's manager and
 * config and the state captured when this task was built.
 */
package unnamed;

public class SwitchCallbackTask implements Runnable {
    public final SwitchCallbackHandler parent;
    public final boolean enabled;

    public SwitchCallbackTask(SwitchCallbackHandler parent, boolean enabled) {
        this.parent = parent;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        long start = System.currentTimeMillis();
        SwitchCallbackHandler handler = parent;
        SessionManager.applyResult(handler.manager, handler.config, enabled);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716205787036L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
