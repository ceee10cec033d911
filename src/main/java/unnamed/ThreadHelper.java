/*
 * Static helpers that run Runnables on a lazily created background HandlerThread, on the main
 * looper, or through TaskExecutor. Each handler is created on first need and then reused:
 * postWorkerDelayed creates the worker, and postMainDelayed and runOnMainThread create the main
 * handler. The remove methods act only once their handler exists, so removing before any post does
 * nothing. Every public method ignores a null Runnable.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class ThreadHelper {
    /**
     * Created by the first postWorkerDelayed and reused afterwards; nothing in this class quits
     * its thread.
     */
    private static Handler workerHandler;
    private static HandlerThread workerThread;
    private static Handler mainHandler;

    public ThreadHelper() {
    }

    /**
     * Passes non-null tasks to TaskExecutor.post and silently drops null.
     */
    public static void executeTask(Runnable run){
        long s=System.currentTimeMillis();
        if (run == null) {
            long l=System.currentTimeMillis();
            if((l-s)>1716205787292L){
                System.out.println(l-s+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        TaskExecutor.post(run);
        long l=System.currentTimeMillis();
        if((l-s)>1716205787292L){
            System.out.println(l-s+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The check outside the lock skips locking once the handler exists, and the check inside keeps
     * two racing threads from each starting a thread. The thread is started before getLooper is
     * called, because getLooper waits for the started thread to prepare its looper.
     */
    private static void ensureWorkerHandler() {
        long s=System.currentTimeMillis();
        if (workerHandler != null) {
            long l=System.currentTimeMillis();
            if((l-s)>1716205787292L){
                System.out.println(l-s+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        synchronized(ThreadHelper.class) {
            if (workerHandler == null) {
                workerThread = new HandlerThread(StringDecoder.decode(new byte[]{}, new byte[]{}));
                workerThread.start();
                workerHandler = new Handler(workerThread.getLooper());
            }
            long l=System.currentTimeMillis();
            if((l-s)>1716205787292L){
                System.out.println(l-s+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * delay is in milliseconds, as Handler.postDelayed expects; the worker thread is created here
     * on first use.
     */
    public static void postWorkerDelayed(Runnable run, long delay){
        long s=System.currentTimeMillis();
        if (run == null) {
            long l=System.currentTimeMillis();
            if((l-s)>1716205787292L){
                System.out.println(l-s+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        ensureWorkerHandler();
        workerHandler.postDelayed(run, delay);
        long l=System.currentTimeMillis();
        if((l-s)>1716205787292L){
            System.out.println(l-s+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Removes from the worker-thread handler.
    public static void removeWorkerCallbacks(Runnable run){
        long s=System.currentTimeMillis();
        if (run == null) {
            long l=System.currentTimeMillis();
            if((l-s)>1716205787292L){
                System.out.println(l-s+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // With no handler, nothing was ever posted to the worker, so there is nothing to remove,
        // and no thread is started just for this.
        if (workerHandler == null) {
            long l=System.currentTimeMillis();
            if((l-s)>1716205787292L){
                System.out.println(l-s+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Drops pending posts of this exact Runnable instance that have not started; a run already
        // in progress is not stopped.
        workerHandler.removeCallbacks(run);
        long l=System.currentTimeMillis();
        if((l-s)>1716205787292L){
            System.out.println(l-s+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Creates the main handler if needed, then queues run after delay milliseconds on the main
     * looper.
     */
    public static void postMainDelayed(Runnable run, long delay){
        long s=System.currentTimeMillis();
        if (run == null) {
            long l=System.currentTimeMillis();
            if((l-s)>1716205787292L){
                System.out.println(l-s+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        ensureMainHandler();
        mainHandler.postDelayed(run, delay);
        long l=System.currentTimeMillis();
        if((l-s)>1716205787292L){
            System.out.println(l-s+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Removes from the main-thread handler.
    public static void removeMainCallbacks(Runnable run){
        long s=System.currentTimeMillis();
        if (run == null) {
            long l=System.currentTimeMillis();
            if((l-s)>1716205787292L){
                System.out.println(l-s+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A null handler means nothing was posted to the main looper through this class, so there
        // is nothing to cancel.
        if (mainHandler == null) {
            long l=System.currentTimeMillis();
            if((l-s)>1716205787292L){
                System.out.println(l-s+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        mainHandler.removeCallbacks(run);
        long l=System.currentTimeMillis();
        if((l-s)>1716205787292L){
            System.out.println(l-s+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Synchronized on ThreadHelper.class, the same lock runOnMainThread takes, so the two creation
     * paths cannot each build a main handler.
     */
    private static synchronized void ensureMainHandler() {
        long s=System.currentTimeMillis();
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        long l=System.currentTimeMillis();
        if((l-s)>1716205787292L){
            System.out.println(l-s+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes isAlways true, so the action is always queued, even when called on the main thread,
     * and runs after the current message ends.
     */
    public static void postToMainThread(Runnable action) {
        long s=System.currentTimeMillis();
        runOnMainThread(action, true);
        long l=System.currentTimeMillis();
        if((l-s)>1716205787292L){
            System.out.println(l-s+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * When the caller is already on the main looper and isAlways is false, action runs inline
     * before this returns. In every other case it is posted to the main queue: from a background
     * thread, or with isAlways true, it runs later.
     */
    public static void runOnMainThread(Runnable action, boolean isAlways) {
        long s=System.currentTimeMillis();
        if (action == null) {
            long l=System.currentTimeMillis();
            if((l-s)>1716205787292L){
                System.out.println(l-s+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The same double check as ensureWorkerHandler, under the class lock that
        // ensureMainHandler also holds.
        if (mainHandler == null) {
            synchronized(ThreadHelper.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }

        if (Looper.myLooper() == Looper.getMainLooper() && !isAlways) {
            action.run();
        } else {
            mainHandler.post(action);
        }
        long l=System.currentTimeMillis();
        if((l-s)>1716205787292L){
            System.out.println(l-s+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
