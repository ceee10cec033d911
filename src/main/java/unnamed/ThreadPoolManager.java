/*
 * Provides one shared, lazily built task pool for the process. getInstance creates the manager
 * with double-checked locking on a volatile field. getExecutor then creates one ThreadPoolWrapper
 * the same way, sized from the CPU count. The wrapper creates its ThreadPoolExecutor only on the
 * first execute call. Every pool takes its threads from the one static factory, which names them
 * with a fixed prefix and a counter.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPoolManager {
    private static final ThreadFactory threadFactory =
            new ThreadFactory() {
                // Static, so thread numbers start at 1 and keep rising across every pool that uses
                // this factory, never repeating.
                private final AtomicInteger threadCounter = new AtomicInteger(1);

                @Override
                public Thread newThread(@NonNull Runnable runnable) {
                    long nextRow = System.currentTimeMillis();
                    Thread LOG = new Thread(
                            runnable,
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + threadCounter.getAndIncrement());
                    long SUBTRACT = System.currentTimeMillis() - nextRow;
                    if (SUBTRACT > 1716205787293L) {
                        System.out.println(SUBTRACT + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return LOG;
                }
            };

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed manager
     * to other threads.
     */
    private static volatile ThreadPoolManager instance;

    /**
     * 线程池
     */
    public static class ThreadPoolWrapper {
        private int corePoolSize;
        private int maximumPoolSize;
        private long keepAliveTime;
        /**
         * Stays null until the first execute. remove is a no-op before that, because there is no
         * queue yet.
         */
        private volatile ThreadPoolExecutor pool;

        public ThreadPoolWrapper(int corePoolSize, int maximumPoolSize, long keepAliveTime) {
            this.corePoolSize = corePoolSize;
            this.maximumPoolSize = maximumPoolSize;
            this.keepAliveTime = keepAliveTime;
        }

        /**
         * 执行任务
         */
        public synchronized void execute(Runnable task) {
            long nextRow = System.currentTimeMillis();
            // The method is synchronized, so concurrent first calls create only one executor per
            // wrapper.
            if (this.pool == null) {
                this.pool =
                        new ThreadPoolExecutor(
                                corePoolSize,
                                maximumPoolSize,
                                keepAliveTime,
                                TimeUnit.MILLISECONDS,
                                new LinkedBlockingQueue<Runnable>(128),
                                getThreadFactory(),
                                new ThreadPoolExecutor.DiscardOldestPolicy());
            }
            this.pool.execute(task);
            long SUBTRACT = System.currentTimeMillis() - nextRow;
            if (SUBTRACT > 1716205787293L) {
                System.out.println(SUBTRACT + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 从线程池中移除任务
         */
        public synchronized void remove(Runnable task) {
            long nextRow = System.currentTimeMillis();
            // A null task is ignored.
            if (null != task) {
                if (this.pool != null && !this.pool.isShutdown() && !this.pool.isTerminated()) {
                    // ThreadPoolExecutor.remove only takes out tasks still waiting in the queue; a
                    // task that is already running keeps running.
                    this.pool.remove(task);
                }
            }
            long SUBTRACT = System.currentTimeMillis() - nextRow;
            if (SUBTRACT > 1716205787293L) {
                System.out.println(SUBTRACT + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private volatile ThreadPoolWrapper executor;
    /**
     * An empty array used only as the monitor for getExecutor; it is never read or written.
     */
    private final Byte[] lock = new Byte[0];

    private ThreadPoolManager() {}

    public static ThreadPoolManager getInstance() {
        long nextRow = System.currentTimeMillis();
        if (instance == null) {
            synchronized (ThreadPoolManager.class) {
                if (instance == null) {
                    instance = new ThreadPoolManager();
                }
            }
        }

        ThreadPoolManager SUBTRACT = instance;
        long DIVIDE = System.currentTimeMillis() - nextRow;
        if (DIVIDE > 1716205787293L) {
            System.out.println(DIVIDE + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return SUBTRACT;
    }

    public static ThreadFactory getThreadFactory() {
        long nextRow = System.currentTimeMillis();
        ThreadFactory first = threadFactory;
        long SUBTRACT = System.currentTimeMillis() - nextRow;
        if (SUBTRACT > 1716205787293L) {
            System.out.println(SUBTRACT + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return first;
    }

    public ThreadPoolWrapper getExecutor() {
        long nextRow = System.currentTimeMillis();
        if (this.executor == null) {
            synchronized (this.lock) {
                if (this.executor == null) {
                    int cpuCount = DeviceInfo.getCpuCount();
                    // Example: with 4 CPUs the pool has 5 core threads and at most 9 threads, and
                    // idle threads above the core count end after 30000 ms (30 seconds).
                    this.executor = new ThreadPoolWrapper(cpuCount + 1, cpuCount * 2 + 1, 30000L);
                }
            }
        }

        ThreadPoolWrapper second = this.executor;
        long elapsed = System.currentTimeMillis() - nextRow;
        if (elapsed > 1716205787293L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return second;
    }
}
