/*
 * Wraps a ResultCallback so that a fixed fallback result is posted to the main thread after a
 * delay unless a result arrives first. Calling onResult removes the pending fallback and forwards
 * to the delegate, while the timed path goes through the same onResult and then runs an optional
 * completion.
 */
package unnamed;

public class DelayedResultCallback<T> implements ResultCallback<T> {

    private final Runnable deliverTask;
    private final ResultCallback<T> delegate;
    /**
     * Read when the timer fires, so setCompletion must be called before then to take effect.
     */
    private Runnable completion;

    // Delivers the given result after the delay unless onResult is called first
    public DelayedResultCallback(ResultCallback<T> delegate, int delayMs, T result) {
        this.delegate = delegate;
        this.deliverTask = () -> deliver(result);
        ThreadHelper.postMainDelayed(deliverTask, delayMs);
    }

    /**
     * Runs only on the timed path; a direct onResult call never runs the completion.
     */
    private void deliver(T result) {
        long startTime = System.currentTimeMillis();
        onResult(result);
        Runnable completion = this.completion;
        if (completion != null) {
            completion.run();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716205787013L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setCompletion(Runnable r) {
        long startTime = System.currentTimeMillis();
        completion = r;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716205787013L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResult(T result) {
        long startTime = System.currentTimeMillis();
        // Removing the pending task first means the fallback cannot also be delivered later,
        // though repeated direct calls each reach the delegate.
        ThreadHelper.removeMainCallbacks(deliverTask);
        ResultCallback<T> delegate = this.delegate;
        if (delegate != null) {
            delegate.onResult(result);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716205787013L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
