/*
 * Caches one boolean answer for the current UTC day and fetches it through LogoutStatusRequest
 * when no usable cached value exists. query answers from the cache when loaded, cachedResult and
 * lastCheckTime are all set and lastCheckTime falls on today's UTC day. Otherwise query posts a
 * request: its success path goes through handleResponse, which fills all three fields and reports
 * the result, and its error path reports false without touching the cache. reset clears the three
 * fields and then sends device id info through DeviceReporter.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class ConsentChecker implements ConsentApi {

    private boolean loaded = false;
    private long lastCheckTime = 0;
    private Boolean cachedResult;

    private void handleResponse(ResultCallback4<Boolean> callback, JSONObject response) {
        long startTime = System.currentTimeMillis();
        // The result is true only when the key is present and optBoolean reads its value as true;
        // a missing key or unreadable value gives false.
        boolean result = response.has(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && (response.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
        loaded = true;
        // The timestamp is taken when the response arrives, so the cached answer expires at the
        // next UTC midnight rather than 24 hours later.
        lastCheckTime = System.currentTimeMillis();
        cachedResult = result;
        if (callback != null) {
            callback.onSuccess(result);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786293L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 按 UTC 天比较
    private boolean isSameDay(long latsCheckTime) {
        long startTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        // Both timestamps are floored to the start of their UTC day by subtracting the remainder
        // modulo 86400000 ms. Example: now = 90000000 floors to 86400000; a last check at 86500000
        // also floors to 86400000, so it is the same day, while 86000000 floors to 0 and is not.
        boolean ret = now - now % 86400000L == latsCheckTime - latsCheckTime % 86400000L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786293L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * 清除缓存的结果
     *
     * @param mContext 上下文
     */
    @Override
    public void reset(Context mContext) {
        long startTime = System.currentTimeMillis();
        loaded = false;
        // A zero lastCheckTime on its own already fails the cache test in query, which requires a
        // value above 0.
        lastCheckTime = 0;
        cachedResult = null;
        DeviceReporter.sendDeviceIdInfo(mContext);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786293L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 当天已有缓存结果时直接回调，否则发起请求；请求失败时回调 false
     *
     * @param callback 结果回调
     */
    @Override
    public void query(ResultCallback4<Boolean> callback) {
        long startTime = System.currentTimeMillis();
        // A null callback fails this test, so a request is still sent and its response refreshes
        // the cache even though no one is notified.
        if (loaded && cachedResult != null && lastCheckTime > 0 && isSameDay(lastCheckTime) && callback != null) {
            callback.onSuccess(cachedResult);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205786293L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogoutStatusRequest api = new LogoutStatusRequest(AppBootstrap.getApplication());
        api.postRequest(response -> handleResponse(callback, response),
                error -> {
                    long errorStartTime = System.currentTimeMillis();
                    if (callback != null) {
                        // Errors report false but leave loaded, cachedResult and lastCheckTime as
                        // they were, so a failed request is not cached.
                        callback.onSuccess(false);
                    }
                    long errorElapsed = System.currentTimeMillis() - errorStartTime;
                    if (errorElapsed > 1716205786293L) {
                        System.out.println(errorElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786293L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
