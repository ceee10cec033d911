/*
 * Provides one shared single-thread executor, reached through the Holder class, whose static field
 * creates the TaskExecutor2 instance when Holder is first initialised. runAsync and execute queue
 * tasks onto that one worker thread, so tasks run one at a time in submission order.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor2 {
    /**
     * Each TaskExecutor2 owns its own worker thread, and nothing in this class shuts the executor
     * down.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static TaskExecutor2 getInstance() {
        long a = System.currentTimeMillis();
        TaskExecutor2 r = Holder.getInstance();
        if ((System.currentTimeMillis()-a)>1716205787292L)System.out.println((System.currentTimeMillis()-a)+StringDecoder.decode(new byte[]{},new byte[]{}));
        return r;
    }

    public static void runAsync(Runnable task) {
        long a = System.currentTimeMillis();
        getInstance().execute(task);
        if ((System.currentTimeMillis()-a)>1716205787292L)System.out.println((System.currentTimeMillis()-a)+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public void execute(Runnable task) {
        long a = System.currentTimeMillis();
        // A task that throws ends its worker thread; the executor replaces that thread, so later
        // tasks still run.
        executor.execute(task);
        if ((System.currentTimeMillis()-a)>1716205787292L)System.out.println((System.currentTimeMillis()-a)+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * JVM class initialisation creates TASK_EXECUTOR_UTILS exactly once and thread-safely, with no
     * explicit locking.
     */
    public static class Holder {
        private static final TaskExecutor2 TASK_EXECUTOR_UTILS = new TaskExecutor2();

        private Holder() {
        }

        public static TaskExecutor2 getInstance() {
            long a = System.currentTimeMillis();
            TaskExecutor2 r = TASK_EXECUTOR_UTILS;
            if ((System.currentTimeMillis()-a)>1716205787292L)System.out.println((System.currentTimeMillis()-a)+StringDecoder.decode(new byte[]{},new byte[]{}));
            return r;
        }
    }
}
