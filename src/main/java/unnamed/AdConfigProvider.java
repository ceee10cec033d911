package unnamed;

import com.android.volley.Request;

/**
 * Puts the app's API requests on the application's Volley queue (Volley over OkHttp, from RequestQueueProvider).
 */
public class AdConfigProvider {

    /**
     * Every request goes to the one application-wide queue, not a queue of its own.
     */
    public static void enqueue(Request<?> request) {
        RequestQueueProvider.getApplicationQueue().add(request);
    }

    /**
     * Another name for enqueue(), kept for callers that use it.
     */
    public static void addToQueue(Request<?> request) {
        enqueue(request);
    }
}
