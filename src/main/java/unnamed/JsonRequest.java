/*
 * Wraps a JsonPostRequest built from an AdRequestBuilder2 and registers itself as that request's
 * success and error listener, so every raw reply and error comes back through this class. On a
 * reply, the raw JSONObject goes to the listener captured at construction. When a parser is set,
 * the JSONObject is also parsed and the typed result is posted to the success listener through
 * UiExecutor. Errors are normalized by ErrorUtils, then posted to the captured global listener and
 * the per-request listener, in that order. ensureLoggedIn makes sure a user id exists, logging in
 * first if needed, before it calls execute.
 */
package unnamed;

import com.android.volley.Response;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

public final class JsonRequest<T> extends JsonRequestSender implements Response.Listener, Response.ErrorListener {
    private final JsonPostRequest delegate;
    private final Response.Listener<JSONObject> jsonListener;
    private final Response.ErrorListener globalErrorListener;
    
    private ResponseParser<T, JSONObject> parser;
    private Response.Listener<T> successListener;
    private Response.ErrorListener errorListener2;
    private String responseString;

    /**
     * super(builder2.adapter) runs first, so the inherited responseListener and errorListener
     * already hold their values when they are copied. The copies keep those values as they stood
     * at construction; later changes to the inherited fields are not seen here.
     */
    public JsonRequest(AdRequestBuilder2 builder2) {
        super(builder2.adapter);
        this.delegate = new JsonPostRequest(builder2);
        this.jsonListener = responseListener;
        this.globalErrorListener = errorListener;
        // Passing this to both delegate setters is what routes the delegate's results into
        // onResponse and onErrorResponse below.
        this.delegate.setSuccessListener(this);
        this.delegate.setErrorListener(this);
    }

    /**
     * Returns this so setters can be chained. The field is read only when a reply is delivered, so
     * it must be set before that moment to take effect.
     */
    public JsonRequest<T> setSuccessListener(Response.Listener<T> successListener) {
        long t = System.currentTimeMillis();
        this.successListener = successListener;
        long t1 = System.currentTimeMillis();
        long ti = t1 - t;
        if (ti > 1716205793036L) System.out.println(ti + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return this;
    }

    /**
     * The return type is JsonRequest<?>, so a chain that continues after this call no longer
     * carries T.
     */
    public JsonRequest<?> setErrorListener(Response.ErrorListener errorListener) {
        long t = System.currentTimeMillis();
        this.errorListener2 = errorListener;
        long t1 = System.currentTimeMillis();
        long ti = t1 - t;
        if (ti > 1716205793036L) System.out.println(ti + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return this;
    }

    /**
     * Without a parser, deliverResponse skips parsing entirely and the success listener is never
     * called; only the raw JSON listener hears about the reply.
     */
    public JsonRequest<T> setParser(ResponseParser<T, JSONObject> parser) {
        long t = System.currentTimeMillis();
        this.parser = parser;
        long t1 = System.currentTimeMillis();
        long ti = t1 - t;
        if (ti > 1716205793036L) System.out.println(ti + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return this;
    }

    @Override
    public void onResponse(Object response) {
        long t = System.currentTimeMillis();
        // The reply is cast to JSONObject, so a reply of any other type throws ClassCastException
        // here.
        deliverResponse((JSONObject) response);
        long t1 = System.currentTimeMillis();
        long ti = t1 - t;
        if (ti > 1716205793036L) System.out.println(ti + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    public final void cancel() {
        long t = System.currentTimeMillis();
        this.delegate.cancel();
        long t1 = System.currentTimeMillis();
        long ti = t1 - t;
        if (ti > 1716205793036L) System.out.println(ti + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public final void execute() {
        long t = System.currentTimeMillis();
        this.delegate.execute();
        long t1 = System.currentTimeMillis();
        long ti = t1 - t;
        if (ti > 1716205793036L) System.out.println(ti + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public JSONObject buildBody() {
        long t = System.currentTimeMillis();
        JSONObject body = this.delegate.buildBody();
        long t1 = System.currentTimeMillis();
        long ti = t1 - t;
        if (ti > 1716205793036L) System.out.println(ti + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return body;
    }

    /**
     * Sends the request only once a user id is known. If looking up the UserService throws, the
     * method logs and returns without executing, so the request is never sent. An id that is null
     * or empty, as TextUtils.isEmpty treats both, triggers a login before execute is called.
     */
    public final void ensureLoggedIn() {
        long t = System.currentTimeMillis();
        UserService userService;
        try {
            userService = ServiceRegistry.getService(UserService.class);
        } catch (Exception e) {
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long t1 = System.currentTimeMillis();
            long ti = t1 - t;
            if (ti > 1716205793036L) System.out.println(ti + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        UserInfo userInfo = userService.getUserInfo();
        String userId = userInfo == null ? null : userInfo.getUserId();
        if (TextUtils.isEmpty(userId)) {
            // Log in first, then send the request
            userService.login(new Response.Listener() {
                // Typed login callback reached through the raw onResponse bridge below. A
                // successful login sends the request.
                public void onResponse(UserInfo response) {
                    long t = System.currentTimeMillis();
                    JsonRequest.this.execute();
                    long t1 = System.currentTimeMillis();
                    long ti = t1 - t;
                    if (ti > 1716205793036L) System.out.println(ti + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onResponse(Object response) {  long t = System.currentTimeMillis();
                    onResponse((UserInfo) response);
                    long t1 = System.currentTimeMillis();
                    long ti = t1 - t;
                    if (ti > 1716205793036L) System.out.println(ti + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) { long t = System.currentTimeMillis();
                    // A login failure is fed into this request's own error path, so its error
                    // listeners see the login error in place of a request error.
                    JsonRequest.this.onErrorResponse(error);
                    long t1 = System.currentTimeMillis();
                    long ti = t1 - t;
                    if (ti > 1716205793036L) System.out.println(ti + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        } else {
            execute();
        }
        long t1 = System.currentTimeMillis();
        long ti = t1 - t;
        if (ti > 1716205793036L) System.out.println(ti + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Stores the delegate's signed payload and returns it. If the delegate throws, the stack trace
     * is printed and the previously stored string is returned. For example, if the first call
     * fails the result is null; if a call succeeds and a later one fails, the later call returns
     * the earlier payload.
     */
    @Override
    public String buildSignedPayload(boolean z) {
        long t = System.currentTimeMillis();
        try {
            this.responseString = this.delegate.buildSignedPayload(z);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long t3 = System.currentTimeMillis();
        long t4 = t3 - t;
        if (t4 > 1716205793036L) System.out.println(t4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return this.responseString;
    }

    /**
     * The raw JSON listener is posted first. Parsing then runs synchronously on the calling
     * thread, not in the posted task. If parse throws, the exception leaves this method after the
     * raw listener has already been queued.
     */
    public void deliverResponse(final JSONObject json) {
        long t = System.currentTimeMillis();
        if (this.jsonListener != null) {
            UiExecutor.post(new Runnable() {
                @Override
                public void run() {
                    long t1 = System.currentTimeMillis();
                    // The listener is read at run time through the static accessor, not captured
                    // when the task is posted.
                    JsonRequest.getJsonListener(JsonRequest.this).onResponse(json);
                        long t2 = System.currentTimeMillis();
                        long t3 = t2 - t1;
                        if (t3 > 1716205793035L) System.out.println(t3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        ResponseParser<T, JSONObject> responseParser = this.parser;
        if (responseParser != null) {
            // Parsing happens whenever a parser is set, even when no success listener exists to
            // receive the result.
            final T result = responseParser.parse(json);
            if (this.successListener != null) {
                UiExecutor.post(new Runnable() {
                    @Override
                    public void run() {
                        long t = System.currentTimeMillis();
                        getSuccessListener(JsonRequest.this).onResponse(result);
                            long t1 = System.currentTimeMillis();
                            long t3 = t1 - t;
                            if (t3 > 1716205793036L) System.out.println(t3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }
        }
        long t1 = System.currentTimeMillis();
        long t3 = t1 - t;
        if (t3 > 1716205793036L) System.out.println(t3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        long t = System.currentTimeMillis();
        // The error is normalized once, before posting, so both listeners receive the same object.
        final VolleyError the = ErrorUtils.normalizeError(volleyError);
        UiExecutor.post(new Runnable() {
            @Override
            public void run() {
                long t1 = System.currentTimeMillis();
                // The null checks run inside the posted task, so they test the listeners as they
                // stand when the task runs on the UI side.
                if (getGlobalErrorListener(JsonRequest.this) != null) {
                    getGlobalErrorListener(JsonRequest.this).onErrorResponse(the);
                }
                if (getErrorListener(JsonRequest.this) != null) {
                    getErrorListener(JsonRequest.this).onErrorResponse(the);
                }
                long t2 = System.currentTimeMillis();
                long t3 = t2 - t1;
                if (t3 > 1716205793036L) System.out.println(t3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });

        long t2 = System.currentTimeMillis();
        long t3 = t2 - t;
        if (t3 > 1716205793036L) System.out.println(t3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Static accessors that return the raw listener fields; the anonymous Runnables read listeners
     * through them at run time.
     */
    public static Response.Listener getJsonListener(JsonRequest request) {
        long t = System.currentTimeMillis();
        Response.Listener res = request.jsonListener;
        long t1 = System.currentTimeMillis();
        long ti1 = t1 - t;
        if (ti1 > 1716205793036L) System.out.println(ti1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    public static Response.ErrorListener getErrorListener(JsonRequest request) {
        long t = System.currentTimeMillis();
        Response.ErrorListener res = request.errorListener2;
        long t1 = System.currentTimeMillis();
        long ti1 = t1 - t;
        if (ti1 > 1716205793036L) System.out.println(ti1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    public static Response.Listener getSuccessListener(JsonRequest request) {
        long t = System.currentTimeMillis();
        Response.Listener res = request.successListener;
        long t1 = System.currentTimeMillis();
        long ti1 = t1 - t;
        if (ti1 > 1716205793036L) System.out.println(ti1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    public static Response.ErrorListener getGlobalErrorListener(JsonRequest request) {
        long t = System.currentTimeMillis();
        Response.ErrorListener res = request.globalErrorListener;
        long t1 = System.currentTimeMillis();
        long ti1 = t1 - t;
        if (ti1 > 1716205793036L) System.out.println(ti1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }
}
