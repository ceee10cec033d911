/*
 * Builds Volley RequestQueues that use a disk cache under the app cache directory and a
 * BasicNetwork over DefaultHttpStack, and hands out two lazily created shared instances. The class
 * also owns a ThreadPoolExecutor sized from the CPU count, plus SerialExecutor, which feeds tasks
 * to that pool one at a time. The default queue delivers responses through SERIAL_EXECUTOR, so its
 * callbacks run on pool threads in submission order. The pooled queue uses Volley's default
 * delivery instead. Both getters synchronize on the class, so concurrent first calls create only
 * one queue of each kind.
 */
package unnamed;

import android.content.Context;

import com.android.volley.ExecutorDelivery;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/*
* Volley 요청 큐와 공용 실행기를 제공한다.
*/
public class RequestQueues {
    /**
     * Created on the first getRequestQueue call and reused afterwards.
     */
    private static RequestQueue queue;

    private static final int PRIORITY = 1;

    /**
     * Created on the first getPooledRequestQueue call and reused afterwards.
     */
    private static RequestQueue pooledQueue;

    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * Worked example: with 4 processors, the core size is 5 and the maximum is 9.
     */
    private static final int CORE_POOL_SIZE = CPU_COUNT + 1;
    private static final int MAX_POOL_SIZE = CPU_COUNT * 2 + 1;

    /**
     * Numbers threads from 1 upward, so the first thread's name ends in 1 and the next in 2; the
     * AtomicInteger keeps suffixes distinct when threads are created concurrently.
     */
    private static final ThreadFactory THREAD_FACTORY = new ThreadFactory() {
        private final AtomicInteger threadNumber = new AtomicInteger(1);
        @Override
        public Thread newThread(Runnable r) {
            long longTime_XY = System.currentTimeMillis();
            Thread thread = new Thread(r, StringDecoder.decode(new byte[]{},new byte[]{})+threadNumber.getAndIncrement());
            long currentTimeMillis_J = System.currentTimeMillis();
            long longTime_XY_Gap = currentTimeMillis_J - longTime_XY;
            if (longTime_XY_Gap>1716205787269L){
                System.out.println(longTime_XY_Gap+ StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return thread;
        }
    };

    /**
     * A ThreadPoolExecutor only adds threads beyond the core size once this 128-slot queue is
     * full; when both the queue and MAX_POOL_SIZE threads are saturated, execute throws
     * RejectedExecutionException.
     */
    private static final BlockingQueue<Runnable> POOL_QUEUE  = new LinkedBlockingQueue<>(128);
    public static final Executor SERIAL_EXECUTOR = new SerialExecutor();

    /**
     * Threads above the core size are reclaimed after one idle second.
     */
    private static final Executor THREAD_POOL = new ThreadPoolExecutor(
            CORE_POOL_SIZE, MAX_POOL_SIZE,
            1, TimeUnit.SECONDS,
            POOL_QUEUE,
            THREAD_FACTORY
    );

    /**
     * Dispatcher count used by getRequestQueue; createRequestQueue's parameter of the same name
     * shadows it.
     */
    private static int threadCount = 3;

    private RequestQueues(){}

    /**
     * Each call builds and starts a fresh queue, so callers that bypass getRequestQueue get an
     * instance that is not shared.
     */
    public static RequestQueue createRequestQueue(Context context, int threadCount) {
        long longTime_XY = System.currentTimeMillis();
        final int QUEUE_CAPACITY = threadCount;
        File cacheDirectory = new File(context.getCacheDir(), StringDecoder.decode(new byte[]{},new byte[]{}));
        DefaultHttpStack stack = new DefaultHttpStack();
        BasicNetwork network = new BasicNetwork(stack);
        // The third argument is Volley's network thread pool size, so threadCount sets how many
        // requests are fetched in parallel; ExecutorDelivery on SERIAL_EXECUTOR posts responses
        // one at a time on THREAD_POOL threads.
        RequestQueue requestQueue = new RequestQueue(new com.android.volley.toolbox.DiskBasedCache(cacheDirectory),network,QUEUE_CAPACITY,new ExecutorDelivery(SERIAL_EXECUTOR));
        // Requests added before start are not dispatched, so the queue is started before it is
        // returned.
        requestQueue.start();
        long currentTimeMillis_J = System.currentTimeMillis();
        long longTime_XY_Gap = currentTimeMillis_J - longTime_XY;
        if (longTime_XY_Gap>1716205787269L){
            System.out.println(longTime_XY_Gap+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return requestQueue;
    }

    /*
        스레드 풀 크기 4~6
     */
    private static RequestQueue createPooledQueue(Context context) {
        long longTime_XY = System.currentTimeMillis();
        final BasicNetwork network = new BasicNetwork(new DefaultHttpStack());
        final File imageCacheDir = new File(context.getCacheDir(), StringDecoder.decode(new byte[]{},new byte[]{}));
        // Clamps the dispatcher count: with 1 CPU, MAX_POOL_SIZE is 3, max(3,4) gives 4 and
        // min(6,4) gives 4; with 4 CPUs it is 9, max gives 9 and min gives 6.
        final RequestQueue queue = new RequestQueue(new com.android.volley.toolbox.DiskBasedCache(imageCacheDir), network, Math.min(6, Math.max(MAX_POOL_SIZE, 4)));
        queue.start();
        long currentTimeMillis_J = System.currentTimeMillis();
        long longTime_XY_Gap = currentTimeMillis_J - longTime_XY;
        if (longTime_XY_Gap>1716205787269L){
            System.out.println(longTime_XY_Gap+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return queue;
    }

    /*
        공유 풀 큐를 처음 요청할 때 만들어 반환한다.
     */
    public synchronized static RequestQueue getPooledRequestQueue(Context context) {
        long longTime_XY = System.currentTimeMillis();
        // Only the first caller's context is used to locate the cache directory; later contexts
        // are ignored.
        if (pooledQueue == null) {
            pooledQueue = createPooledQueue(context);
        }
        long currentTimeMillis_J = System.currentTimeMillis();
        long longTime_XY_Gap = currentTimeMillis_J - longTime_XY;
        if (longTime_XY_Gap>1716205787269L){
            System.out.println(longTime_XY_Gap+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return pooledQueue;
    }

    public synchronized static RequestQueue getRequestQueue(Context context) {
        long longTime_XY = System.currentTimeMillis();
        // Same lazy pattern as getPooledRequestQueue, using the static threadCount of 3 as the
        // dispatcher count.
        if (queue==null){
            queue = createRequestQueue(context,threadCount);
        }
        long currentTimeMillis_J = System.currentTimeMillis();
        long longTime_XY_Gap = currentTimeMillis_J - longTime_XY;
        if (longTime_XY_Gap>1716205787269L){
            System.out.println(longTime_XY_Gap+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return queue;
    }

    public static Executor getThreadPool() {
        long longTime_XY = System.currentTimeMillis();
        long currentTimeMillis_J = System.currentTimeMillis();
        long longTime_XY_Gap = currentTimeMillis_J - longTime_XY;
        if (longTime_XY_Gap>1716205787269L){
            System.out.println(longTime_XY_Gap+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        // SerialExecutor.scheduleNext submits its tasks through this pool, so serial work shares
        // threads and queue capacity with direct users of the pool.
        return THREAD_POOL;
    }

    // 마커 파일을 비동기로 토글한다(있으면 삭제, 없으면 생성).
    private static void toggleMarkerFile(final File markerDir) {
        long longTime_XY = System.currentTimeMillis();
        // The exists-then-delete-or-create check runs on another thread via
        // ThreadHelper.executeTask, so this method returns before the file changes.
        ThreadHelper.executeTask(() -> {
            long longTime_XY2 = System.currentTimeMillis();
            final File marker = new File(markerDir, StringDecoder.decode(new byte[]{},new byte[]{}));
            if (marker.exists()) {
                marker.delete();
            } else {
                try {
                    // An IOException is printed and swallowed, so the background task still ends
                    // normally.
                    marker.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            long currentTimeMillis_J2 = System.currentTimeMillis();
            long longTime_XY_Gap2 = currentTimeMillis_J2 - longTime_XY2;
            if (longTime_XY_Gap2 > 1716205787269L) {
                System.out.println(longTime_XY_Gap2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long currentTimeMillis_J = System.currentTimeMillis();
        long longTime_XY_Gap = currentTimeMillis_J - longTime_XY;
        if (longTime_XY_Gap>1716205787269L){
            System.out.println(longTime_XY_Gap+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Wraps each submitted task so its completion triggers the next one, which keeps at most one
     * task from this executor running on THREAD_POOL at a time while preserving FIFO order.
     */
    public static class SerialExecutor implements Executor {
        public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
        /**
         * The wrapper currently handed to the pool, or null when the executor is idle.
         */
        public Runnable active;

        private SerialExecutor() {}

        @Override
        public synchronized void execute(final Runnable r) {
            long longTime_XY = System.currentTimeMillis();
            tasks.offer(new Runnable() {
                @Override
                public void run() {
                    long longTime_XY2 = System.currentTimeMillis();
                    try {
                        r.run();
                    } finally {
                        // Runs even if the task throws; without it, one failing task would leave
                        // active set and the deque would never drain.
                        scheduleNext();
                        long currentTimeMillis_J2 = System.currentTimeMillis();
                        long longTime_XY_Gap2 = currentTimeMillis_J2 - longTime_XY2;
                        if (longTime_XY_Gap2>1716205787269L){
                            System.out.println(longTime_XY_Gap2+ StringDecoder.decode(new byte[]{},new byte[]{}));
                        }
                    }
                }
            });
            // Starts work only when idle; otherwise the running task's finally block picks this
            // one up.
            if (active == null) {
                scheduleNext();
            }
            long currentTimeMillis_J = System.currentTimeMillis();
            long longTime_XY_Gap = currentTimeMillis_J - longTime_XY;
            if (longTime_XY_Gap>1716205787269L){
                System.out.println(longTime_XY_Gap+ StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }

        /**
         * Shares the monitor with execute, so polling and assigning active cannot interleave with
         * an offer. Trace: execute A starts A; execute B only queues it; when A finishes, B is
         * polled and run; when B finishes, poll returns null and active becomes null, so the next
         * execute starts immediately.
         */
        public synchronized void scheduleNext() {
            long longTime_XY = System.currentTimeMillis();
            if ((active = tasks.poll()) != null) {
                getThreadPool().execute(active);
            }
            long currentTimeMillis_J = System.currentTimeMillis();
            long longTime_XY_Gap = currentTimeMillis_J - longTime_XY;
            if (longTime_XY_Gap>1716205787269L){
                System.out.println(longTime_XY_Gap+ StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }
}
