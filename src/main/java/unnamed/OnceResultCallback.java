/*
 * Wraps a ResultCallback so its delegate sees at most one result: compareAndSet lets only the
 * first onResult call through, even across threads, and drops later ones.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public class OnceResultCallback<T> implements ResultCallback<T> {

    private final ResultCallback<T> delegate;
    private final AtomicBoolean delivered;

    public OnceResultCallback(ResultCallback<T> delegate) {
        this.delegate = delegate;
        this.delivered = new AtomicBoolean(false);
    }

    @Override
    public void onResult(T result) {
        long t = System.currentTimeMillis();
        if (delivered.compareAndSet(false, true)) {
            ResultCallback<T> cb = delegate;
            // A null delegate still consumes the flag, so the first result is discarded and every
            // later one is dropped too.
            if (cb != null) {
                cb.onResult(result);
            }
        }
        long x = System.currentTimeMillis() - t;
        if (x>1716205787012L) System.out.println(x+StringDecoder.decode(new byte[]{},new byte[]{}));

    }
}
