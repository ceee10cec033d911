/*
 * Builds Volley JSON requests for a content service and turns their responses into a content
 * configuration object or a map of per-platform keys. Each builder attaches a parser through the
 * inherited parse method and returns the request unsent. Sending it is left to the caller, as
 * update does for the key map. The parsers and the error listener share two instance fields:
 * mSessionId, which tags report events and the parsed config, and mUrl, which getContentConfig
 * sets and its parser logs. update runs on the main thread and passes a fresh key map to
 * RequestFactory.
 */
package com.talratra.guang.content.base.network;

import com.android.volley.Response;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.ContentPlatformKey;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppConstants6;
import unnamed.ErrorUtils;
import unnamed.JsonRequest;
import unnamed.KeyDecryptor;
import unnamed.LogUtil;
import unnamed.ReportManager;
import unnamed.ReportParams;
import unnamed.ResponseParser;
import unnamed.StringDecoder;
import unnamed.MainThreadRunner;
import unnamed.RequestFactory;

/**
 * Supplies the host and function name the base controller asks for, plus two request builders
 * whose callbacks read this instance's fields when they run.
 */
public final class ContentNetworkController extends BaseContentNetworkController {
    /**
     * Each instance starts with its own id from ReportParams. Callbacks read the field when they
     * fire, not when the request is built, so a later setSessionId changes what they report.
     */
    private String mSessionId = ReportParams.generateRequestId();

    /**
     * Only getContentConfig writes this, and only its parser reads it, for a debug line. Each call
     * overwrites it, so a parser from an earlier call logs the most recent URL.
     */
    private String mUrl;

    public ContentNetworkController(Context context) {
        super(context);
    }

    /**
     * Returns before any request exists, because the work is posted to MainThreadRunner. Each run
     * makes a throwaway controller and sets only a success listener, so a failed fetch leaves
     * RequestFactory unchanged.
     */
    public static void update(final Context context) {
        long startTime = System.currentTimeMillis();
        MainThreadRunner.post(new Runnable() {
            @Override
            public void run() {
                long startTime = System.currentTimeMillis();
                // getContentKeyConfig has already attached the parser, so the listener receives
                // the parser's output. execute sends the request.
                new ContentNetworkController(context).getContentKeyConfig().setSuccessListener(new Response.Listener() {
                    public void onSuccess(Map<String, ContentPlatformKey> responseObject) {
                        long startTime = System.currentTimeMillis();
                        // Null comes from a null response or a missing or empty cipher field. An
                        // empty map from an unparseable decrypted payload is still passed on
                        // below.
                        if (responseObject == null) {
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1716205793033L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        }
                        // Passes the whole map, empty or not, to the shared RequestFactory
                        // instance.
                        RequestFactory.getInstance().update(responseObject);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716205793033L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onResponse(Object params) {
                        long startTime = System.currentTimeMillis();
                        onSuccess((Map<String, ContentPlatformKey>) params);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716205793033L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }).execute();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205793033L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205793034L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @CallSuper
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        super.destroy();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205793034L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds, but does not send, a request whose body holds one field set to guids. With org.json,
     * putting a null value removes the mapping, so a null guids sends an empty object.
     */
    public JsonRequest<ContentConfig> getContentConfig(
            @Nullable String guids) {
        long startTime = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), guids);
        } catch (JSONException e) {
            LogUtil.logExceptionSilently(e);
        }
        // Stored in the field before the parser below can run, since the parser reads it for
        // logging.
        mUrl = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JsonRequest<ContentConfig> request = newContentRequest().withKey(mUrl)
                .withJson(params)
                .withListener(new Response.ErrorListener() {
                    // Reports a failure event tagged with the current session id. No result is
                    // delivered to callers from here.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        long startTime = System.currentTimeMillis();
                        ReportManager.newEvent(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), mSessionId)
                                .send();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716205793033L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }).build();
        ResponseParser<ContentConfig, JSONObject> parser = new ResponseParser<ContentConfig, JSONObject>() {

            // Three outcomes are possible. A null response or an unmappable body each send a
            // failure event and return null. Otherwise the config is stamped and reported. For
            // example, a body of {} still maps to a ContentConfig holding default fields and takes
            // the success path.
            public ContentConfig parseJson(JSONObject response) {
                long startTime = System.currentTimeMillis();
                if (response == null) {
                    ReportManager.newEvent(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .put(StringDecoder.decode(new byte[]{}, new byte[]{}), mSessionId)
                            .send();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716205793033L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                }
                // The org.json object is turned back into text because fastjson maps from a string
                // into ContentConfig.
                String resultData = response.toString();
                ContentConfig result = JSON.parseObject(resultData, ContentConfig.class);
                if (result == null) {
                    ReportManager.newEvent(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .put(StringDecoder.decode(new byte[]{}, new byte[]{}), mSessionId)
                            .send();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716205793033L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                }
                // The full response is logged only when logging is enabled.
                if (LogUtil.isEnabled()) {
                    LogUtil.logDebugMessage(StringDecoder.decode(new byte[]{}, new byte[]{})
                            + mUrl
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + resultData);
                }
                // Stamped before the success event so the reported content carries the same id as
                // the events.
                result.setSessionId(mSessionId);
                ReportManager.newEvent(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .withContent(result)
                    .send();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205793033L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }

            @Override
            public ContentConfig parse(JSONObject object) {
                long startTime = System.currentTimeMillis();
                ContentConfig res = parseJson(object);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205793033L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return res;
            }
        };
        parse(request, parser);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205793034L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }

    /**
     * Builds, but does not send, a request for the platform key list. It carries one extra value
     * from AppConstants6 and has no JSON body. The parser decrypts the payload and indexes the
     * keys.
     */
    public JsonRequest<Map<String, ContentPlatformKey>> getContentKeyConfig() {
        long startTime = System.currentTimeMillis();
        // A final local, so the anonymous parser captures this exact URL rather than reading a
        // shared field.
        final String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JsonRequest<Map<String, ContentPlatformKey>> request =
                newContentRequest().withKey(url)
                        .putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConstants6.maxIntText)
                        .build();
        ResponseParser<Map<String, ContentPlatformKey>, JSONObject> parser = new ResponseParser<Map<String, ContentPlatformKey>, JSONObject>() {

            public Map<String, ContentPlatformKey> parseJson(JSONObject response) {
                long startTime = System.currentTimeMillis();
                // Null here makes update skip the RequestFactory update.
                if (response == null) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716205793034L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                }
                // optString returns an empty string for a missing field, so the isEmpty check
                // covers both missing and blank values.
                String cipherStr = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (TextUtils.isEmpty(cipherStr)) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716205793034L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                }
                // The cipher text is decrypted with a fixed key string, and the result is expected
                // to be a JSON array.
                String decrypted = KeyDecryptor.decrypt(cipherStr, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (LogUtil.isEnabled()) {
                    // The decrypted payload holds platform keys, so only its length is logged.
                    LogUtil.logDebugMessage(StringDecoder.decode(new byte[]{}, new byte[]{})
                            + url
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + (decrypted == null ? 0 : decrypted.length()));
                }
                // A LinkedHashMap keeps the array's order. Creating it before parsing means later
                // failures return an empty or partial map, not null.
                Map<String, ContentPlatformKey> result = new LinkedHashMap<String, ContentPlatformKey>();
                JSONArray data = null;
                try {
                    data = new JSONArray(decrypted);
                } catch (JSONException e) {
                    LogUtil.logExceptionSilently(e);
                }
                // An undecryptable or non-array payload yields an empty map. Callers can tell this
                // apart from the null returns above.
                if (data == null) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716205793034L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                }
                try {
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject one = data.optJSONObject(i);
                        ContentPlatformKey key = new ContentPlatformKey();
                        key.platform = one.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        key.platformType = one.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        key.appId = one.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        key.appKey = one.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // This field holds a nested JSON object encoded as a string, so it is
                        // parsed separately. Malformed text throws into the outer catch.
                        String extra = one.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (!TextUtils.isEmpty(extra)) {
                            JSONObject ext = new JSONObject(extra);
                            key.appPartner = ext.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            key.appWebKey = ext.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            key.appSecureKey = ext.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // A second field is the fallback when the first secure-key field is
                            // missing or empty.
                            if (TextUtils.isEmpty(key.appSecureKey)) {
                                key.appSecureKey = ext.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            // For one particular platform value, appId comes from the nested
                            // object and replaces the top-level value.
                            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key.platform)) {
                                key.appId = ext.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                        // The key is platform and platformType joined with no separator. Two
                        // elements both holding platform "x" and type "1" map to "x1". The later
                        // one replaces the earlier value but keeps the first position.
                        result.put(key.platform + key.platformType, key);
                    }
                } catch (JSONException e) {
                    LogUtil.logExceptionSilently(e);
                }
                // Elements after a failed one are never read.
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205793034L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }

            @Override
            public Map<String, ContentPlatformKey> parse(JSONObject object) {
                long startTime = System.currentTimeMillis();
                Map<String, ContentPlatformKey> res = parseJson(object);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205793034L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return res;
            }
        };
        parse(request, parser);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205793034L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }

    @Override
    public String getHost() {
        long startTime = System.currentTimeMillis();
        String res = ErrorUtils.getFallbackLabel();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205793034L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String res = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205793034L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * Returns the application context, which outlives whatever context was passed to the
     * constructor.
     */
    public Context getContext() {
        long startTime = System.currentTimeMillis();
        Context res = mContext.getApplicationContext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205793034L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        long startTime = System.currentTimeMillis();
        super.onStateChanged(source, event);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205793034L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This affects every report and config stamp made after the call, including those from
     * requests already built.
     */
    public void setSessionId(String sessionId) {
        long startTime = System.currentTimeMillis();
        mSessionId = sessionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205793034L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
