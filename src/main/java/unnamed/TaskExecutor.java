/*
 * Provides one process-wide cached thread pool. The nested holder creates the single instance when
 * its class is first initialized, and post or execute hand Runnables to that pool to run on a
 * background thread.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {
    public static class SingletonHolder {
        /**
         * Class initialization runs once, so the instance and its pool are created on the first
         * getInstance call and shared by every later caller.
         */
        private static final TaskExecutor instance = new TaskExecutor();

        private SingletonHolder() {}

        public static TaskExecutor getInstance() {
            long startTime = System.currentTimeMillis();
            TaskExecutor holderInstance = instance;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205787292L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return holderInstance;
        }
    }

    private final ExecutorService executor;

    private TaskExecutor() {
        // A cached pool reuses idle threads and creates new ones when none is free, so a submitted
        // task does not wait behind running ones.
        executor = Executors.newCachedThreadPool();
    }

    public static TaskExecutor getInstance() {
        long startTime = System.currentTimeMillis();
        TaskExecutor instance = SingletonHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787292L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return instance;
    }

    /**
     * This static shortcut goes through getInstance, so the first post also creates the pool.
     */
    public static void post(Runnable task) {
        long startTime = System.currentTimeMillis();
        TaskExecutor taskExecutor = TaskExecutor.getInstance();

        taskExecutor.execute(task);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787292L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    public void execute(Runnable task) {
        long startTime = System.currentTimeMillis();
        executor.execute(task);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787292L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }
}
