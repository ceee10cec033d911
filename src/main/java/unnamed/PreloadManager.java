package unnamed;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The video pages' preload manager. This build has no local video cache: each video plays from its own url, and the
 * manager only keeps which pages wait for a preload and whether preloading is paused while the pager is dragged.
 */
public class PreloadManager {

    private static volatile PreloadManager instance;

    /**
     * Page indices that wait, kept in insertion order. A page already waiting is not added twice.
     */
    private final Set<Integer> pendingPositions = new LinkedHashSet<>();
    private boolean paused;

    /**
     * Keeps nothing from the context.
     */
    private PreloadManager(Context context) {
    }

    public static PreloadManager getInstance(Context context) {
        // Double-checked locking: volatile makes the finished instance visible to other threads.
        // Only the application context is passed on, so no activity is held.
        if (instance == null) {
            synchronized (PreloadManager.class) {
                if (instance == null) {
                    instance = new PreloadManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /** The pager was dragged: the pages around the current one wait until it settles. */
    public synchronized void pausePreload(int position, boolean isReverseScroll) {
        paused = true;
        // The neighbour in the scroll direction waits. At position 5 that is 4 when reversed and 6
        // otherwise; at position 0 reversed it is -1.
        pendingPositions.add(isReverseScroll ? position - 1 : position + 1);
    }

    /** The pager settled: the waiting pages may load again. */
    public synchronized void resumePreload(int position, boolean isReverseScroll) {
        paused = false;
        // Removes the neighbour that pausePreload added, so both calls must pass the same position
        // and direction.
        pendingPositions.remove(isReverseScroll ? position - 1 : position + 1);
    }

    public synchronized boolean isPaused() {
        return paused;
    }

    public synchronized void cancelAll() {
        pendingPositions.clear();
        paused = false;
    }

    /** The url the player opens for a video: the video's own url (no cache proxy here). */
    public String getPlayUrl(String url) {
        // Returns url unchanged, null included.
        return url;
    }

    public String resolveUrl(String url) {
        return getPlayUrl(url);
    }
}
