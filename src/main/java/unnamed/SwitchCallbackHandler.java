/*
 * Takes the switch state for one RequestConfig and stores it in config.enabledOverride straight
 * away. It then posts a SwitchCallbackTask through ThreadHelper to apply the state.
 */
package unnamed;

public class SwitchCallbackHandler implements Callbacks.StateCallback {
    public final SessionManager manager;
    public final RequestConfig config;

    public SwitchCallbackHandler(SessionManager manager, RequestConfig config) {
        this.manager = manager;
        this.config = config;
    }

    @Override
    public void onStateChanged(boolean isOpen) {
        long start = System.currentTimeMillis();

        // Set before posting, so the config already carries the override when the task runs.
        config.enabledOverride = isOpen;
        ThreadHelper.postToMainThread(new SwitchCallbackTask(this, isOpen));

        long duration = System.currentTimeMillis() - start;
        if (duration > 1716205787036L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
