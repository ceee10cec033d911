/*
 * Sends one JSON POST through a shared OkHttp client and reports the outcome through Volley
 * listener types. execute builds a request from the inherited url, a body from buildBody and one
 * header holding the signed payload, with the builder's extras merged in, then enqueues it
 * asynchronously. The response is decompressed and parsed as JSON. Data goes to the success
 * listener, while server codes, parse errors and network failures reach the error listener through
 * deliverError as a converted VolleyError. Listeners are read when a result arrives, and cancel
 * clears both of them, so any later result is dropped. Each method times itself and prints only
 * past a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonPostRequest extends JsonRequestSender {
    /**
     * Only its extras map is read here; its adapter has already been passed to the superclass.
     */
    private AdRequestBuilder2 requestConfig;
    /**
     * Set by execute and cleared by cancel. After several executes it refers only to the newest
     * call.
     */
    private Call call;

    public JsonPostRequest(AdRequestBuilder2 config) {
        super(config.adapter);
        this.requestConfig = config;
    }

    /**
     * Serialises the JSON from buildBody to a string and wraps it with the decoded media type.
     */
    private RequestBody buildRequestBody() {
        long startTime = System.currentTimeMillis();
        MediaType mediaType = MediaType.parse(StringCipher.decode(new byte[]{}, new byte[]{}));
        JSONObject body = this.buildBody();
        RequestBody requestBody = RequestBody.create(mediaType, body.toString());
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716205793035L) {
            System.out.println((endTime - startTime) + StringCipher.decode(new byte[]{}, new byte[]{}));
        }

        return requestBody;
    }

    /**
     * If signing throws, the exception is logged and the request is sent without the header rather
     * than failing.
     */
    private Headers buildHeaders() {
        long startTime = System.currentTimeMillis();
        String signedPayload = null;

        try {
            signedPayload = this.buildSignedPayload(false);
        } catch (Exception e) {
            LogUtil.logExceptionWithTag(StringCipher.decode(new byte[]{}, new byte[]{}), e);
        }

        Headers headers;
        // A null payload and an empty payload both produce Headers.of(), an empty header set.
        if (signedPayload != null && !signedPayload.isEmpty()) {
            Headers.Builder builder = new Headers.Builder();
            String headerName = StringCipher.decode(new byte[]{}, new byte[]{});
            // addUnsafeNonAscii accepts non-ASCII characters in the value, which
            // Headers.Builder.add would reject with an exception.
            Headers.Builder withHeader = builder.addUnsafeNonAscii(headerName, signedPayload);
            headers = withHeader.build();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716205793035L) {
                System.out.println((endTime - startTime) + StringCipher.decode(new byte[]{}, new byte[]{}));
            }

            return headers;
        } else {
            headers = Headers.of();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716205793035L) {
                System.out.println((endTime - startTime) + StringCipher.decode(new byte[]{}, new byte[]{}));
            }

            return headers;
        }
    }

    private Request buildRequest() {
        long startTime = System.currentTimeMillis();
        // Body and headers are rebuilt on every call, so signing runs again for each execute.
        Request request = (new Request.Builder()).url(this.url).post(this.buildRequestBody()).headers(this.buildHeaders()).build();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716205793035L) {
            System.out.println((endTime - startTime) + StringCipher.decode(new byte[]{}, new byte[]{}));
        }

        return request;
    }

    public void setSuccessListener(com.android.volley.Response.Listener<JSONObject> listener) {
        long startTime = System.currentTimeMillis();
        this.responseListener = listener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716205793035L) {
            System.out.println((endTime - startTime) + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setErrorListener(com.android.volley.Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        this.errorListener = errorListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716205793035L) {
            System.out.println((endTime - startTime) + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only delegates to the superclass and adds the timing check.
     */
    @Override
    public JSONObject buildBody() {
        long startTime = System.currentTimeMillis();
        JSONObject body = super.buildBody();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716205793035L) {
            System.out.println((endTime - startTime) + StringCipher.decode(new byte[]{}, new byte[]{}));
        }

        return body;
    }

    /**
     * enqueue returns immediately. The callbacks, and therefore the listeners, run on an OkHttp
     * dispatcher thread rather than the caller's.
     */
    public final void execute() {
        long startTime = System.currentTimeMillis();
        // An earlier call stored in the field is replaced but not cancelled.
        Call newCall = HttpClientHolder.getClient().newCall(this.buildRequest());
        this.call = newCall;
        newCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                long callbackStart = System.currentTimeMillis();
                // Transport failures such as timeouts arrive as IOException and go straight to
                // deliverError.
                JsonPostRequest.notifyFailure(JsonPostRequest.this, e);
                long callbackEnd = System.currentTimeMillis();
                if (callbackEnd - callbackStart > 1716205793035L) {
                    System.out.println((callbackEnd - callbackStart) + StringCipher.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                long callbackStart = System.currentTimeMillis();
                // A call cancelled through cancel() can still reach onResponse; this check drops
                // its response so that no listener fires.
                if (call.isCanceled()) {
                    long callbackEnd = System.currentTimeMillis();
                    if (callbackEnd - callbackStart > 1716205793035L) {
                        System.out.println((callbackEnd - callbackStart) + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }

                } else {
                    JsonPostRequest.processResponse(JsonPostRequest.this, response);
                    long callbackEnd = System.currentTimeMillis();
                    if (callbackEnd - callbackStart > 1716205793035L) {
                        System.out.println((callbackEnd - callbackStart) + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }

                }
            }
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716205793035L) {
            System.out.println((endTime - startTime) + StringCipher.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public String buildSignedPayload(boolean isSignature) {
        try {
            long startTime = System.currentTimeMillis();
            String payload = super.buildSignedPayload(isSignature);
            Map<String, String> extras = this.requestConfig.extras;
            // An empty payload or a null extras map returns the payload unchanged.
            if (!TextUtils.isEmpty(payload) && extras != null) {
                JSONObject payloadJson = null;

                try {
                    payloadJson = new JSONObject(payload);
                    Iterator<String> keys = extras.keySet().iterator();

                    while (keys.hasNext()) {
                        String key = keys.next();
                        if (!payloadJson.has(key)) {
                            payloadJson.put(key, extras.get(key));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                String merged = payloadJson.toString();
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1716205793035L) {
                    System.out.println((endTime - startTime) + StringCipher.decode(new byte[]{}, new byte[]{}));
                }

                return merged;
            } else {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1716205793035L) {
                    System.out.println((endTime - startTime) + StringCipher.decode(new byte[]{}, new byte[]{}));
                }

                return payload;
            }
        } catch (Throwable throwable) {
            // sneakyThrow rethrows the original throwable, checked or not, even though this method
            // declares none. Writing throw lets the compiler accept the branch, because
            // sneakyThrow never returns normally.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Can be called before execute or more than once; in those cases it only clears the listeners.
     */
    public final void cancel() {
        long startTime = System.currentTimeMillis();
        Call current = this.call;
        if (current != null && !current.isCanceled()) {
            current = this.call;
            current.cancel();
            this.call = null;
        }

        // The listeners are cleared even when no call is active, so any result delivered
        // afterwards finds null listeners and is dropped.
        this.errorListener = null;
        this.responseListener = null;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716205793035L) {
            System.out.println((endTime - startTime) + StringCipher.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * The whole body is read into memory, decompressed to text and parsed. The code field then
     * chooses between the success path and the error path.
     */
    private void handleResponse(Response response) throws IOException {
        long startTime = System.currentTimeMillis();
        ResponseBody body = response.body();
        if (body == null) {
            String message = StringCipher.decode(new byte[]{}, new byte[]{});
            NullPointerException exception = new NullPointerException(message);
            this.deliverError(exception);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716205793035L) {
                System.out.println((endTime - startTime) + StringCipher.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            // The raw bytes pass through AppFileDirs.decompressToString before JSON parsing, so
            // the parser sees the decompressed text.
            String content = AppFileDirs.decompressToString(body.bytes());

            try {
                JSONObject json = new JSONObject(content);
                String codeKey = StringCipher.decode(new byte[]{}, new byte[]{});
                // optInt returns 0 when the key is missing or not numeric, so a response without a
                // code counts as success only if successCode is 0.
                int code = json.optInt(codeKey);
                int expectedCode = JsonHttpHelper.successCode;
                String message;
                if (code == expectedCode) {
                    String dataKey = StringCipher.decode(new byte[]{}, new byte[]{});
                    // optJSONObject returns null when the field is absent or not an object, so the
                    // success listener can receive null.
                    JSONObject data = json.optJSONObject(dataKey);
                    com.android.volley.Response.Listener<JSONObject> listener = this.responseListener;
                    if (listener != null) {
                        listener = this.responseListener;
                        listener.onResponse(data);
                    }
                } else {
                    String messageKey = StringCipher.decode(new byte[]{}, new byte[]{});
                    message = json.optString(messageKey);
                    // A non-success code becomes a YGServerError carrying the server's code and
                    // message. optString yields an empty string when the message key is absent.
                    YGServerError serverError = new YGServerError();
                    serverError.setErrorCode(code);
                    serverError.setMessage(message);
                    this.deliverError(serverError);
                }
            } catch (JSONException e) {
                // Text that does not parse as JSON reaches the error listener as a JSONException.
                this.deliverError(e);
            }

            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716205793035L) {
                System.out.println((endTime - startTime) + StringCipher.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    /**
     * With no error listener the exception is dropped. Otherwise it is converted by ErrorUtils,
     * and a null conversion is dropped as well.
     */
    private void deliverError(Exception exception) {
        long startTime = System.currentTimeMillis();
        if (this.errorListener == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716205793035L) {
                System.out.println((endTime - startTime) + StringCipher.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            VolleyError volleyError = ErrorUtils.convertException(exception);
            if (volleyError != null) {
                com.android.volley.Response.ErrorListener listener = this.errorListener;
                listener.onErrorResponse(volleyError);
            }

            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716205793035L) {
                System.out.println((endTime - startTime) + StringCipher.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    /**
     * Static entry point that lets the anonymous Callback reach the private handleResponse on the
     * given client.
     */
    public static void processResponse(JsonPostRequest client, Response response) throws IOException {
        long startTime = System.currentTimeMillis();
        client.handleResponse(response);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716205793035L) {
            System.out.println((endTime - startTime) + StringCipher.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Static entry point that lets the anonymous Callback reach the private deliverError on the
     * given client.
     */
    public static void notifyFailure(JsonPostRequest client, Exception e) {
        long startTime = System.currentTimeMillis();
        client.deliverError(e);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716205793035L) {
            System.out.println((endTime - startTime) + StringCipher.decode(new byte[]{}, new byte[]{}));
        }

    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
