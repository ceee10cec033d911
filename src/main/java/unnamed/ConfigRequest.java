/*
 * Collects a url and two Volley listeners in a Builder, then execute sends them as one GET
 * StringRequest on the queue that RequestQueueProvider returns for the context. build copies the
 * builder's values into final fields, so setter calls made afterwards don't change a request
 * already built. Volley hands the response body to the success listener as a String, or passes a
 * failure to the error listener.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/**
 * A plain GET of a url whose answer is text: the server-bidding notices and the config of ConfigApiClient.
 * It runs on the application's Volley queue (Volley over OkHttp).
 */
public class ConfigRequest {

    private final Context context;
    private final String url;
    private final Response.Listener<String> successListener;
    private final Response.ErrorListener errorListener;

    /**
     * Private, so instances come only through newBuilder(...).build().
     */
    private ConfigRequest(Builder builder) {
        this.context = builder.context;
        this.url = builder.url;
        this.successListener = builder.successListener;
        this.errorListener = builder.errorListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public void execute() {
        // Each call adds a new StringRequest, so calling execute twice sends the GET twice.
        RequestQueueProvider.getContextQueue(context)
                .add(new StringRequest(Request.Method.GET, url, successListener, errorListener));
    }

    public static class Builder {
        private final Context context;
        private String url;
        private Response.Listener<String> successListener;
        private Response.ErrorListener errorListener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setSuccessListener(Response.Listener<String> successListener) {
            this.successListener = successListener;
            return this;
        }

        public Builder setErrorListener(Response.ErrorListener errorListener) {
            this.errorListener = errorListener;
            return this;
        }

        public ConfigRequest build() {
            return new ConfigRequest(this);
        }
    }
}
