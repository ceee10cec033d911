package com.syvetor.basis.componentprovider.main;

/**
 * Runs the app's tasks: on the main thread, in the background, when the main thread is idle,
 * or once the app has finished starting.
 */
public interface IMainService {

    /** Runs the task on the main thread. */
    void execute(Runnable task);

    /** Runs the task on the main thread. */
    void runTask(Runnable task);

    /** Runs the task on a background thread. */
    void postTask(Runnable task);

    /** Runs the task on a background thread. */
    void runAsync(Runnable task);

    /** Runs the task when the main thread is next idle. */
    void runOnIdle(Runnable task);

    /** Runs the task once the app has started (at once if it has). */
    void runWhenReady(Runnable task);

    /** Runs the task on the main thread once the app has started. */
    void runAfterReady(Runnable task);

    /** Marks the app as started and runs the tasks that waited for it. */
    void start();
}
