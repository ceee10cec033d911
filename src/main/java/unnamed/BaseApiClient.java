package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;

/**
 * Base of the app's JSON API clients: holds the application context and the Volley queue
 * (Volley over OkHttp, made by {@link RequestQueueProvider}); each client names its service path.
 */
public abstract class BaseApiClient {
    protected final Context context;
    protected final RequestQueue requestQueue;

    protected BaseApiClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.requestQueue = RequestQueueProvider.getContextQueue(this.context);
    }

    /** The path of the client's service, the part of its urls after the host. */
    public abstract String getUrlPath();

    public String getServicePath() {
        return getUrlPath();
    }
}
