/*
 * OkHttp interceptor that passes each request on unchanged and then adjusts the response headers
 * according to a cache-type value carried on a request header. That value is compared with a
 * GZCacheType constant's ordinal written as a decimal string.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.web.webviewcache.GZCacheType;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CacheHeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The header is read before proceeding. A missing header gives null, which
        // TextUtils.isEmpty treats as empty, so the request falls through to the last branch.
        String cacheTypeHeaderValue = request.header(StringDecoder.decode(new byte[]{}, new byte[]{}));

        Response response = chain.proceed(request);

        // For example, if NORMAL had ordinal 0, a header value of "0" would return the response
        // untouched.
        if (!TextUtils.isEmpty(cacheTypeHeaderValue) && String.valueOf(GZCacheType.NORMAL.ordinal()).equals(cacheTypeHeaderValue)) {
            return response;
        }

        if (!TextUtils.isEmpty(cacheTypeHeaderValue) && String.valueOf(GZCacheType.GZ_REVIEW_FORCE.ordinal()).equals(cacheTypeHeaderValue)) {
            // Removes two response headers and sets one fixed header, replacing any existing value
            // under that name.
            return response.newBuilder()
                    .removeHeader(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .removeHeader(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .header(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .build();
        }

        // Any other value, or no header, gives a rebuilt copy with the same headers.
        return response.newBuilder().build();
    }
}
