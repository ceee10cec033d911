/*
 * Takes the switch state for one ApiResponse and records it in response.enabled straight away. It
 * then posts a ResultCallbackTask through ThreadHelper, and that task, not this call, completes
 * the fetch.
 */
package unnamed;

public class ResultCallbackHandler implements Callbacks.StateCallback {
    public final JsonResponseHandler parent;
    public final ApiResponse response;

    public ResultCallbackHandler(JsonResponseHandler parent, ApiResponse response) {
        this.parent = parent;
        this.response = response;
    }

    @Override
    public void onStateChanged(boolean isOpen) {
        long start = System.currentTimeMillis();

        this.response.enabled = isOpen;
        ThreadHelper.postToMainThread(new ResultCallbackTask(this, isOpen));

        long duration = System.currentTimeMillis() - start;
        if (duration > 1716205787036L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
