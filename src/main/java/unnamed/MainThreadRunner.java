package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs tasks on the main thread through one main-looper handler.
 */
public final class MainThreadRunner {

    /**
     * Bound to the main looper when the class loads, so it posts to the main thread whichever
     * thread touches it first.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private MainThreadRunner() {
    }

    private static boolean isMainThread() {
        // A worker thread without a looper gets null here, which never equals the main looper.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void post(Runnable runnable) {
        // Always queued, even when already on the main thread; the task runs after the current
        // message finishes.
        HANDLER.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        // The delay counts on the uptime clock, so time the device spends in deep sleep does not
        // count.
        HANDLER.postDelayed(runnable, delayMillis);
    }

    public static void runDelayed(Runnable runnable, long delayMillis) {
        postDelayed(runnable, delayMillis);
    }

    public static void postDelayedMs(Runnable runnable, long delayMillis) {
        postDelayed(runnable, delayMillis);
    }

    /** Runs the task after the main thread's current work. */
    public static void runOnMainDelayed(Runnable runnable) {
        HANDLER.post(runnable);
    }

    /** Runs the task now when on the main thread, else posts it. */
    public static void runOnMainThread(Runnable runnable) {
        postOrRun(runnable, false);
    }

    /** Runs the task now when on the main thread and not told to post it, else posts it. */
    public static void runOnMainThread(Runnable runnable, boolean alwaysPost) {
        postOrRun(runnable, alwaysPost);
    }

    public static void postOrRun(Runnable runnable, boolean alwaysPost) {
        // Running inline keeps the task in order with the caller's next lines; alwaysPost forces a
        // trip through the queue instead.
        if (!alwaysPost && isMainThread()) {
            runnable.run();
        } else {
            HANDLER.post(runnable);
        }
    }

    public static void schedule(Runnable runnable, boolean alwaysPost) {
        postOrRun(runnable, alwaysPost);
    }

    public static void runOnMain(Runnable runnable) {
        postOrRun(runnable, false);
    }

    public static void run(Runnable runnable) {
        postOrRun(runnable, false);
    }

    public static void runOnUiThread(Runnable runnable) {
        postOrRun(runnable, false);
    }

    public static void runInMainThread(Runnable runnable) {
        postOrRun(runnable, false);
    }

    public static void postToMain(Runnable runnable) {
        HANDLER.post(runnable);
    }

    public static void removeCallbacks(Runnable runnable) {
        // A null runnable is ignored here rather than passed to the handler.
        if (runnable != null) {
            // Removes only pending posts of this same instance; a task that is already running is
            // not stopped.
            HANDLER.removeCallbacks(runnable);
        }
    }

    public static void cancel(Runnable runnable) {
        removeCallbacks(runnable);
    }

    public static void cancelCallbacks(Runnable runnable) {
        removeCallbacks(runnable);
    }
}
