/*
 * Holds, in a lazily created process-wide singleton, one pending load request and one
 * LoadListener. A request is a URL paired with a WebViewHolder subclass. Each slot is filled by a
 * setter and emptied by a take method, which returns the current value and clears it. So a value
 * is handed out once, and a second set before a take overwrites the first.
 */
package unnamed;

import android.util.Pair;

public class LoadRequestHolder {
    private static volatile LoadRequestHolder instance;
    private Pair<String, Class<? extends WebViewHolder>> pendingRequest;
    private LoadListener listener;

    /**
     * Uses double-checked locking: the volatile field lets the unsynchronized first check see a
     * fully built instance, and the second check inside the lock stops two threads from both
     * creating one.
     */
    public static LoadRequestHolder getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        if (instance == null) {
            synchronized (LoadRequestHolder.class) {
                try {
                    if (instance == null) {
                        instance = new LoadRequestHolder();
                    }
                } catch (Throwable e) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1716205787021L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }

        LoadRequestHolder holder = instance;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205787021L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return holder;
    }

    /**
     * Overwrites any request that was not yet taken. Only the most recent URL and class pair is
     * kept.
     */
    public void setPendingRequest(String url, Class<? extends WebViewHolder> windowCls) {
        long currentTimeMillis = System.currentTimeMillis();
        this.pendingRequest = new Pair<>(url, windowCls);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205787021L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored pair and clears the slot, so a second call returns null until
     * setPendingRequest is called again.
     */
    public Pair<String, Class<? extends WebViewHolder>> takePendingRequest() {
        long currentTimeMillis = System.currentTimeMillis();
        Pair<String, Class<? extends WebViewHolder>> request = this.pendingRequest;
        this.pendingRequest = null;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205787021L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }

    public void setListener(LoadListener listener) {
        long currentTimeMillis = System.currentTimeMillis();
        this.listener = listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205787021L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the listener and clears the slot in the same way, so a caller that takes it owns it
     * and later takes return null.
     */
    public LoadListener takeListener() {
        long currentTimeMillis = System.currentTimeMillis();
        LoadListener l = this.listener;
        this.listener = null;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205787021L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }
}
