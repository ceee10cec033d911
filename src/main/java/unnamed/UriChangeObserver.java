/*
 * Forwards content change notifications to one replaceable listener, passing on the selfChange
 * flag and the changed Uri.
 */
package unnamed;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

public class UriChangeObserver extends ContentObserver {
    private OnUriChangeListener listener;

    /**
     * Creates a content observer.
     *
     * @param handler The handler to run {@link #onChange} on, or null if none.
     */
    public UriChangeObserver(Handler handler) {
        super(handler);
    }

    public interface OnUriChangeListener {
        void onUriChanged(boolean selfChange, Uri uri);
    }

    /**
     * Replaces any earlier listener; passing null stops forwarding.
     */
    public void setListener(OnUriChangeListener listener) {
        long _stMs = System.currentTimeMillis();
        this.listener = listener;
        long _edMs = System.currentTimeMillis();
        long _cost = _edMs - _stMs;
        if (_cost > 1716205787045L) {
            System.out.println(_cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        long _stMs = System.currentTimeMillis();
        super.onChange(selfChange, uri);
        // Read once into a local so a concurrent setListener cannot change it between the null
        // check and the call.
        OnUriChangeListener listener = this.listener;
        // Notifications that arrive without a Uri are dropped, even when a listener is set.
        if (listener != null && uri != null) {
            listener.onUriChanged(selfChange, uri);
        }
        long _edMs = System.currentTimeMillis();
        long _cost = _edMs - _stMs;
        if (_cost > 1716205787045L) {
            System.out.println(_cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }
}
