/*
 * Builds Volley request queues that send over OkHttp and cache responses on disk, and keeps two
 * lazily created shared queues with different worker counts. Both getters are synchronized, so
 * concurrent first calls create only one queue each.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;

import com.android.volley.ExecutorDelivery;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;

import java.io.File;

import okhttp3.OkHttpClient;

public class RequestQueueProvider {
    private static RequestQueue contextQueue;

    private static RequestQueue applicationQueue;

    private static RequestQueue sharedQueue;

    private RequestQueueProvider() {
    }

    public static synchronized RequestQueue getApplicationQueue() {
        final int availableProcessors = Runtime.getRuntime().availableProcessors();
        if (applicationQueue == null) {
            final Application application = AppUtils3.getApplication();
            // The worker count is processors minus one, clamped to 1..4: 8 cores give 4, 2 cores
            // give 1, and a single core gives max(1, 0) = 1.
            applicationQueue = createRequestQueue(application, Math.max(1, Math.min(4, availableProcessors - 1)));
        }
        return applicationQueue;
    }

    public static synchronized RequestQueue getContextQueue(Context context) {
        final int availableProcessors = Runtime.getRuntime().availableProcessors();
        if (contextQueue == null) {
            // Uses at least 6 workers: 4 cores give 6 and 12 give 11. Only the first call's
            // context is used, for its cache directory; later contexts are ignored.
            contextQueue = createRequestQueue(context, Math.max(6, availableProcessors - 1));
        }
        return contextQueue;
    }

    public static RequestQueue createRequestQueue(Context context, int threadPoolSize) {
        final File file = new File(context.getCacheDir(),
                StringDecoder.decode(
                        new byte[]{
                        },
                        new byte[]{}));
        final OkHttpClient okHttpClient =
                new OkHttpClient.Builder()
                        .build();
        final BasicNetwork basicNetwork = new BasicNetwork(new OkHttpStack(okHttpClient));
        // Delivery goes through AsyncTask.SERIAL_EXECUTOR, so response callbacks run one at a time
        // off the main thread. Every call builds and starts a separate queue.
        final RequestQueue requestQueue = new RequestQueue(new com.android.volley.toolbox.DiskBasedCache(file), basicNetwork,
                threadPoolSize,
                new ExecutorDelivery(AsyncTask.SERIAL_EXECUTOR));
        requestQueue.start();
        return requestQueue;
    }
}
