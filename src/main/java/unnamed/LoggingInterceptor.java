/*
 * OkHttp interceptor that edits one JSON-valued request header and logs traffic when LogUtil is
 * enabled. intercept reads the header, or a decoded default when it is absent or empty, and parses
 * it. If the JSON holds one particular key, it removes that key and rebuilds the request with the
 * rewritten header; otherwise the request passes through unchanged. logRequest runs before
 * chain.proceed and logResponse after, and both are given the request as received, so the log
 * shows the header before the key was removed. The body readers work on buffers, so the bodies
 * stay usable further down the chain.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

public final class LoggingInterceptor implements Interceptor {
    private String readResponseBody(@Nullable ResponseBody body) {
        if (body != null) {
            BufferedSource source = body.source();

            long bodyLength = body.contentLength();

            try {
                // Asks the source to buffer the whole body. An IOException is ignored, and
                // whatever was buffered so far is still logged.
                source.request(Long.MAX_VALUE);
            } catch (IOException e) {
                // ignored
            }
            Buffer buffer = source.getBuffer();

            Charset charset = null;
            MediaType contentType = body.contentType();
            if (contentType != null) {
                charset = contentType.charset(StandardCharsets.UTF_8);
            }

            // A contentLength of -1 means unknown and still falls through to read the buffer; only
            // an explicit zero returns early.
            if (bodyLength == 0) {
                return "";
            }

            // Reading a clone leaves the source's own buffer intact, so the caller can still
            // consume the response body after logging.
            Buffer sourceCopy = buffer.clone();
            return sourceCopy.readString(charset != null ? charset : StandardCharsets.UTF_8);
        } else {
            return "";
        }
    }

    private void logResponse(Request processedRequest, Response response) {
        if (!LogUtil.isEnabled()) {
            return;
        }

        HttpUrl url = processedRequest.url();
        String headerValue = processedRequest.header(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String method = processedRequest.method();
        String requestBody = readRequestBody(processedRequest.body());
        String responseBody = readResponseBody(response.body());
        LogUtil.logDebugWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + method
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + url
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + headerValue
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestBody
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + responseBody
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void logRequest(Request processedRequest) {
        if (!LogUtil.isEnabled()) {
            return;
        }

        HttpUrl url = processedRequest.url();
        String headerValue = processedRequest.header(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String method = processedRequest.method();
        String requestBody = readRequestBody(processedRequest.body());
        LogUtil.logDebugWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + method
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + url
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + headerValue
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestBody
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private String readRequestBody(@Nullable RequestBody body) {
        if (body != null) {
            Buffer buffer = new Buffer();
            try {
                // The body is written into a separate Buffer for logging. If writing fails, the
                // exception is logged and whatever reached the buffer is still decoded below.
                body.writeTo(buffer);
            } catch (IOException e) {
                LogUtil.logExceptionWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
            }

            Charset charset = null;
            MediaType contentType = body.contentType();
            if (contentType != null) {
                charset = contentType.charset(StandardCharsets.UTF_8);
            }

            // Falls back to UTF-8 when there is no content type or it names no charset.
            return buffer.readString(charset != null ? charset : StandardCharsets.UTF_8);
        } else {
            return "";
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Headers headers = request.headers();
        String headersValues = headers.get(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 若该请求头的JSON中含有指定键，则移除该键并重写请求头
        Request processedRequest = null;
        // A malformed header value throws JSONException, which is logged and leaves
        // processedRequest null, so the unmodified request is sent.
        try {
            JSONObject jsonValues = new JSONObject((headersValues == null || headersValues.isEmpty())
                    ? StringDecoder.decode(new byte[]{}, new byte[]{}) : headersValues);
            if (jsonValues.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                jsonValues.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Headers modifiedHeaders = headers.newBuilder()
                        .set(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonValues.toString()).build();
                // Only a header whose JSON contains the key is rewritten. newBuilder carries all
                // other headers over unchanged.
                processedRequest = request.newBuilder().headers(modifiedHeaders).build();
            }
        } catch (JSONException e) {
            LogUtil.logExceptionWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }

        if (processedRequest == null) {
            processedRequest = request;
        }
        logRequest(request);
        Response response = chain.proceed(processedRequest);
        // The response is returned as is, because logging read only a copy of its body.
        logResponse(request, response);
        return response;
    }
}
