/*
 * Turns org.json input into config objects. parseRootConfig reads a JSON string into three string
 * lists, while parseBaseConfig and parseDetailConfig read an already parsed object. Both object
 * parsers share fillBaseFields, which copies the common fields, hands a nested object to
 * parseSubConfig and arrays to parseStringList; parseDetailConfig then adds its own fields to the
 * same object. Missing keys fall back to the opt defaults written in each call, and in debug mode
 * each public parser logs its result, serialized by fastjson, before returning.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigParser {

    /**
     * 填充基本配置字段
     *
     * @param config 目标配置对象
     * @param json   JSON对象
     */
    private static void fillBaseFields(RequestConfig config, JSONObject json) {
        long startTime = System.currentTimeMillis();
        // A null object leaves config as its constructor made it, so callers may pass null and
        // still get a usable object.
        if (json == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205787030L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // optString never returns null, so title and summary are non-null strings after this call.
        config.title = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Defaults differ per key: enabled is true when absent, priority is 1, level and cacheTime
        // are 0, and the other booleans are false.
        config.enabled = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        config.level = json.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        config.priority = json.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        // optJSONObject gives null for a missing or non-object value, and parseSubConfig then
        // returns null, so settings can be null.
        config.settings = parseSubConfig(json.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})));
        config.useCache = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        config.summary = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        config.autoPlay = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        // keywords is always a list, empty when the array is absent.
        config.keywords = parseStringList(json.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
        config.cacheTime = json.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787030L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 解析详细配置项
     *
     * @param json JSON对象
     * @return ApiResponse 对象
     */
    public static ApiResponse parseDetailConfig(JSONObject json) {
        long startTime = System.currentTimeMillis();
        // The response is created before the null check, so a null input still returns a non-null
        // ApiResponse with its initial values.
        ApiResponse config = new ApiResponse();
        if (json != null) {
            // ApiResponse is accepted where RequestConfig is expected, so the shared fields are
            // filled first and the detail fields below go into the same object.
            fillBaseFields(config, json);

            config.valid = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            config.adId = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            config.adType = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            config.adUrl = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            config.adName = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            config.clickable = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            config.closable = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            // expireTime is set only when the has() check passes; otherwise it keeps the value
            // ApiResponse starts with instead of being forced to 0.
            if (json.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                config.expireTime = json.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
            }
            config.rewarded = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            config.sign = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            config.token = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            config.tags = parseStringList(json.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
            config.extra = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            config.pageUrl = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // This log also runs when json was null, so in that case it shows only defaults.
        if (AppBootstrap.isDebugEnabled()) {
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(config));
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787030L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    /**
     * 解析子配置项
     *
     * @param json JSON对象
     * @return SubConfig 对象
     */
    private static SubConfig parseSubConfig(JSONObject json) {
        long startTime = System.currentTimeMillis();
        // Returning null rather than an empty SubConfig is what leaves settings null in
        // fillBaseFields.
        if (json == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205787030L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        SubConfig subConfig = new SubConfig();
        // Both fields default to off when absent: enabled false and timeout 0.
        subConfig.enabled = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        subConfig.timeout = json.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787030L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return subConfig;
    }

    /**
     * 解析基础配置项
     *
     * @param json JSON对象
     * @return RequestConfig 对象
     */
    public static RequestConfig parseBaseConfig(JSONObject json) {
        long startTime = System.currentTimeMillis();
        RequestConfig config = new RequestConfig();
        // json goes to fillBaseFields unchecked; that method handles null, so this parser never
        // returns null.
        fillBaseFields(config, json);

        if (AppBootstrap.isDebugEnabled()) {
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(config));
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787030L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    /**
     * 解析字符串列表
     *
     * @param jsonArray JSONArray对象
     * @return 字符串列表
     */
    private static List<String> parseStringList(JSONArray jsonArray) {
        long startTime = System.currentTimeMillis();
        // Created up front so a null or empty array still yields an empty mutable list instead of
        // null.
        List<String> list = new ArrayList<>();
        if (jsonArray != null && jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                // optString turns non-string items into text, so ["a", "", 3] yields ["a", "3"];
                // the isEmpty check drops the empty entry.
                String item = jsonArray.optString(i);
                if (!TextUtils.isEmpty(item)) {
                    list.add(item);
                }
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787030L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    /**
     * 解析根配置项
     *
     * @param jsonString JSON字符串
     * @return RootConfig 对象
     */
    public static RootConfig parseRootConfig(String jsonString) {
        long startTime = System.currentTimeMillis();
        // TextUtils.isEmpty treats null and an empty string alike; this is the only path that
        // returns null.
        if (TextUtils.isEmpty(jsonString)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205787030L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        RootConfig rootConfig = new RootConfig();
        try {
            // Only this constructor can throw JSONException here, so on malformed text none of the
            // three lists is assigned.
            JSONObject json = new JSONObject(jsonString);
            rootConfig.hosts = parseStringList(json.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
            rootConfig.ids = parseStringList(json.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
            rootConfig.urls = parseStringList(json.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
        } catch (JSONException e) {
            // The exception is printed and swallowed, so callers get a RootConfig with its initial
            // list values rather than an error.
            e.printStackTrace();
        }

        if (AppBootstrap.isDebugEnabled()) {
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(rootConfig));
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787030L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rootConfig;
    }
}
