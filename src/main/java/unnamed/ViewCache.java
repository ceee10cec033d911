/*
 * Holds views by string tag through weak references, so the cache itself never keeps a view alive.
 * findView gives null once a view has been collected. clear releases every reference and then
 * drops the map, after which putView ignores new views and findView returns null.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class ViewCache {
    private Map<String, WeakReference<? extends View>> viewRefs = new HashMap<>();

    public void clear() {
        long startTime = System.currentTimeMillis();
        // An empty map is left in place, so clearing an empty cache keeps it usable. Only a
        // non-empty map is discarded.
        if (viewRefs != null && !viewRefs.isEmpty()) {
            for (Map.Entry<String, WeakReference<? extends View>> entry : viewRefs.entrySet()) {
                final WeakReference<? extends View> viewRef = entry.getValue();
                if (viewRef != null) {
                    // Clearing each reference means findView cannot hand back the view through it,
                    // even if someone else still holds that reference.
                    viewRef.clear();
                }
            }
            viewRefs.clear();
            viewRefs = null;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716205786797L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716205786797L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public View findView(final String tag) {
        long startTime = System.currentTimeMillis();
        if (viewRefs == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716205786797L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        final WeakReference<? extends View> viewRef = viewRefs.get(tag);
        // A tag never stored and a view already collected both give null, so callers cannot tell
        // the two apart.
        View result = viewRef != null ? viewRef.get() : null;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716205786797L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public <T extends View> void putView(final String tag, final T view) {
        long startTime = System.currentTimeMillis();
        if (viewRefs == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716205786797L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        final WeakReference<? extends View> viewRef = viewRefs.get(tag);
        // A new reference is stored when the tag is new, the old view was collected, or a
        // different view is given. Putting the same live view again keeps the existing reference.
        if (viewRef == null || viewRef.get() == null || viewRef.get() != view) {
            WeakReference<T> ref = new WeakReference<>(view);
            viewRefs.put(tag, ref);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716205786797L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}
