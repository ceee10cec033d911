/*
 * Collects the settings for one JSON request through chained calls and turns them into a
 * JsonRequest. create makes the builder, which gets its own JsonRequestSender.Builder from the
 * context. Each with... method forwards its argument to that inner builder and returns this, while
 * putExtra keeps key/value pairs in a map held here. build hands the whole builder to the
 * JsonRequest constructor, so the request can reach both the inner builder and the extras. Every
 * method times its own body in wall-clock milliseconds and prints the elapsed time only when it
 * exceeds a fixed threshold.
 */
package unnamed;

import com.android.volley.Response;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * AdRequestBuilder2类用于构建请求。
 * 每个方法把参数交给JsonRequestSender的构建器，并返回自身以支持链式调用。
 */
public final class AdRequestBuilder2 {

    // JsonRequestSender的构建器
    public final JsonRequestSender.Builder adapter;
    // 额外参数映射，用于存储请求的额外参数
    public Map<String, String> extras;

    /**
     * 私有构造函数，用于初始化AdRequestBuilder2对象。
     *
     * @param context 应用程序上下文，用于创建构建器。
     */
    private AdRequestBuilder2(Context context) {
        // 创建构建器
        adapter = JsonRequestSender.newBuilder(context);
    }

    /**
     * 创建AdRequestBuilder2实例。
     *
     * @param context 应用程序上下文。
     * @return 返回新创建的AdRequestBuilder2实例。
     */
    public static AdRequestBuilder2 create(final Context context) {
        // 方法执行开始时间
        long startTime = System.currentTimeMillis();
        // The constructor is private, so this factory is the only way to get an instance from
        // outside the class; each call yields a fresh builder with its own inner
        // JsonRequestSender.Builder, so nothing is shared between instances.
        AdRequestBuilder2 adRequestBuilder2 = new AdRequestBuilder2(context);
        // 方法执行结束时间
        long endTime = System.currentTimeMillis();
        // 方法执行耗时（毫秒）
        long timeSpent = endTime - startTime;
        // The same fixed threshold is repeated in every method here; for example, start 1000 and
        // end 1003 give 3 ms, and 3 is not greater than the threshold, so nothing prints.
        long thresholdTimeMs = 1716205793037L; // 阈值
        // 如果耗时超过了阈值，打印耗时
        if (timeSpent > thresholdTimeMs) {
            // The elapsed number is turned into text by string concatenation, the decoded text is
            // appended, and the result goes to standard output rather than through LogUtil.
            System.out.println(timeSpent+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adRequestBuilder2;
    }

    /**
     * 设置请求的重试策略。
     *
     * @param policy 请求的重试策略。
     * @return 返回AdRequestBuilder2实例，以支持链式调用。
     */
    public AdRequestBuilder2 withCallback(final RequestRetryPolicy policy) {
        // 方法执行开始时间
        long startTime = System.currentTimeMillis();
        // The argument is stored as the inner builder's retry policy; no callback is registered
        // here.
        adapter.setRetryPolicy(policy);
        // 方法执行结束时间
        long endTime = System.currentTimeMillis();
        // 方法执行耗时（毫秒）
        long timeSpent = endTime - startTime;
        long thresholdTimeMs = 1716205793037L; // 阈值
        // 如果耗时超过了阈值，打印耗时
        if (timeSpent > thresholdTimeMs) {
            System.out.println(timeSpent+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }
    /**
     * 将参数交给构建器的setMethod。
     *
     * @param timeout 传给setMethod的整数值。
     * @return 返回AdRequestBuilder2实例，以支持链式调用。
     */
    public AdRequestBuilder2 withTimeout(final int timeout) {
        // 方法执行开始时间
        long startTime = System.currentTimeMillis();
        // The int is passed unchanged to setMethod, not to any timeout setter, so callers must
        // supply whatever value setMethod expects.
        adapter.setMethod(timeout);
        // 方法执行结束时间
        long endTime = System.currentTimeMillis();
        // 方法执行耗时（毫秒）
        long timeSpent = endTime - startTime;
        long thresholdTimeMs = 1716205793037L; // 阈值
        // 如果耗时超过了阈值，打印耗时
        if (timeSpent > thresholdTimeMs) {
            System.out.println(timeSpent+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }
    /**
     * putExtra方法用于向请求中添加额外的键值对参数。
     *
     * @param key 键，用于唯一标识参数的名称。
     * @param value 值，参数的内容。
     * @return 返回AdRequestBuilder2对象本身，以支持链式调用。
     */
    public AdRequestBuilder2 putExtra(final String key, final String value) {
        // 方法执行开始时间
        long startTime = System.currentTimeMillis();
        // 如果extras为空，则初始化
        if (extras == null) {
            // The map is created lazily, so extras stays null until the first putExtra and code
            // reading the public field must handle null; a repeated key replaces the earlier
            // value, as HashMap.put does.
            extras = new HashMap<>();
        }
        // 将键值对添加到额外参数中
        extras.put(key, value);

        // 方法执行结束时间
        long endTime = System.currentTimeMillis();
        // 方法执行耗时（毫秒）
        long timeSpent = endTime - startTime;
        long thresholdTimeMs = 1716205793037L; // 阈值
        // 如果耗时超过了阈值，打印耗时
        if (timeSpent > thresholdTimeMs) {
            System.out.println(timeSpent+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // 返回AdRequestBuilder2对象本身，支持链式调用
        return this;
    }

    /**
     * 设置响应监听器。
     *
     * @param listener 响应监听器，使用SuccessListener接口处理JSON响应。
     * @return 返回AdRequestBuilder2对象本身，以支持链式调用。
     */
    public AdRequestBuilder2 withJsonCallback(final Response.Listener<JSONObject> listener) {
        // 方法执行开始时间
        long startTime = System.currentTimeMillis();
        // 为构建器设置响应监听器
        adapter.setResponseListener(listener);
        // 方法执行结束时间
        long endTime = System.currentTimeMillis();
        // 方法执行耗时（毫秒）
        long timeSpent = endTime - startTime;
        // The listener stored above receives JSONObject responses; failures go separately to the
        // listener set through withListener.
        long thresholdTimeMs = 1716205793037L; // 阈值
        // 如果耗时超过了阈值，打印耗时
        if (timeSpent > thresholdTimeMs) {
            System.out.println(timeSpent+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }
    /**
     * 设置JSON数组请求。
     *
     * @param jsonArray JSON数组，请求体为JSON数组。
     * @return 返回AdRequestBuilder2对象本身，以支持链式调用。
     */
    public AdRequestBuilder2 withJsonArray(final JSONArray jsonArray) {
        // 方法执行开始时间
        long startTime = System.currentTimeMillis();
        // 为构建器设置JSON数组
        adapter.setJsonArray(jsonArray);
        // 方法执行结束时间
        long endTime = System.currentTimeMillis();
        // 方法执行耗时（毫秒）
        long timeSpent = endTime - startTime;
        // An array body set here sits beside any object body from withJson; this class does not
        // choose between them, that happens in the inner builder or JsonRequest.
        long thresholdTimeMs = 1716205793037L; // 阈值
        // 如果耗时超过了阈值，打印耗时
        if (timeSpent > thresholdTimeMs) {
            System.out.println(timeSpent+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }
    /**
     * 构建泛型类型的JsonRequest 对象。
     *
     * @return JsonRequest 对象，其中T是泛型标记的类型。
     */
    public <T> JsonRequest<T> build() {
        // 方法执行开始时间
        long startTime = System.currentTimeMillis();
        // 用当前构建器创建JsonRequest对象
        JsonRequest<T> jsonRequest = new JsonRequest<>(this);
        // 方法执行结束时间
        long endTime = System.currentTimeMillis();
        // 方法执行耗时（毫秒）
        long timeSpent = endTime - startTime;
        long thresholdTimeMs = 1716205793037L; // 阈值
        // 如果耗时超过了阈值，打印耗时
        if (timeSpent > thresholdTimeMs) {
            System.out.println(timeSpent+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The JsonRequest constructor receives this builder itself, giving it access to the public
        // adapter and extras fields; T is inferred from the caller's target type and is not
        // checked here.
        return jsonRequest;
    }

    /**
     * 设置JSON请求体。
     * 通过调用adapter的setJsonBody方法，将传入的JSONObject设置为请求的主体部分。
     *
     * @param jsonBody 请求体的JSON对象
     * @return AdRequestBuilder2 返回当前的AdRequestBuilder2对象，以便进行链式调用。
     */
    public AdRequestBuilder2 withJson(final JSONObject jsonBody) {
        // 方法执行开始时间
        long startTime = System.currentTimeMillis();
        // 为构建器设置JSON请求体
        adapter.setJsonBody(jsonBody);
        // 方法执行结束时间
        long endTime = System.currentTimeMillis();
        // 方法执行耗时（毫秒）
        long timeSpent = endTime - startTime;
        long thresholdTimeMs = 1716205793037L; // 阈值
        // 如果耗时超过了阈值，打印耗时
        if (timeSpent > thresholdTimeMs) {
            System.out.println(timeSpent+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Only the inner builder's JSON body changes; extras and the other settings are left as
        // they were.
        return this;
    }
    /**
     * 设置请求的URL。
     *
     * @param key 请求的URL。
     * @return 返回AdRequestBuilder2实例，以支持链式调用。
     */
    public AdRequestBuilder2 withKey(final String key) {
        // 方法执行开始时间
        long startTime = System.currentTimeMillis();
        // The string is given to setUrl, so despite the parameter name it is the request address,
        // not a lookup key.
        adapter.setUrl(key);
        // 方法执行结束时间
        long endTime = System.currentTimeMillis();
        // 方法执行耗时（毫秒）
        long timeSpent = endTime - startTime;
        long thresholdTimeMs = 1716205793037L; // 阈值
        // 如果耗时超过了阈值，打印耗时
        if (timeSpent > thresholdTimeMs) {
            System.out.println(timeSpent+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }
    /**
     * 设置错误监听器。
     * @param listener 错误监听器，当请求失败时触发。
     * @return 返回AdRequestBuilder2实例，以支持链式调用。
     */
    public AdRequestBuilder2 withListener(final Response.ErrorListener listener) {
        // 方法执行开始时间
        long startTime = System.currentTimeMillis();
        // 为构建器设置错误监听器
        adapter.setErrorListener(listener);
        // 方法执行结束时间
        long endTime = System.currentTimeMillis();
        // 方法执行耗时（毫秒）
        long timeSpent = endTime - startTime;
        long thresholdTimeMs = 1716205793037L; // 阈值
        // 如果耗时超过了阈值，打印耗时
        if (timeSpent > thresholdTimeMs) {
            System.out.println(timeSpent+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The error listener set above is the failure counterpart of the success listener from
        // withJsonCallback.
        return this;
    }
    /**
     * 设置重试次数。
     * @param level 重试次数。
     * @return 返回AdRequestBuilder2实例，以支持链式调用。
     */
    public AdRequestBuilder2 withLevel(int level) {
        // 方法执行开始时间
        long startTime = System.currentTimeMillis();
        // 设置重试次数
        adapter.setRetryCount(level);
        // 方法执行结束时间
        long endTime = System.currentTimeMillis();
        // 方法执行耗时（毫秒）
        long timeSpent = endTime - startTime;
        // The int goes unchanged to setRetryCount; no range check is made here, so zero or
        // negative counts reach the inner builder as given.
        long thresholdTimeMs = 1716205793037L; // 阈值
        // 如果耗时超过了阈值，打印耗时
        if (timeSpent > thresholdTimeMs) {
            System.out.println(timeSpent+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }
}
