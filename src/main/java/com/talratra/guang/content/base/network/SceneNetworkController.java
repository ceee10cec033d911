/*
 * Builds the two JSON requests that fetch a scene's ad configuration, one for each scene type.
 * Each request sends positionId plus one fixed field to a path resolved by getUrl, with a timeout
 * of 1 in the builder's unit. Each one carries an anonymous parser that maps the response JSON
 * onto a new SceneConfig. Requests are returned built but unsent, so the caller runs them. Host
 * and function name come from getHost and getFunName. Lifecycle handling is left to
 * BaseContentNetworkController.
 */
package com.talratra.guang.content.base.network;

import android.content.Context;
import android.util.Log;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.talratra.guang.content.base.model.SceneConfig;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ErrorUtils;
import unnamed.JsonRequest;
import unnamed.LogUtil;
import unnamed.ResponseParser;
import unnamed.StringDecoder;

/**
 * 广告配置
 */

public final class SceneNetworkController extends BaseContentNetworkController {

    /**
     * Lifecycle binding happens in the base constructor, so a ComponentActivity context makes this
     * controller destroy itself on ON_DESTROY.
     */
    public SceneNetworkController(Context context) {
        super(context);
    }

    /**
     * Returns the request without executing it. The SceneConfig arrives only through the attached
     * parser once the caller runs the request.
     */
    public JsonRequest<SceneConfig> getXiaomanConfig(String positionId) {
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        // A JSONException is only logged, and the request is still built with whichever fields
        // were added before the failure.
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), positionId);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (JSONException e) {
            LogUtil.logExceptionSilently(e);
        }
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The resolved url doubles as the request key, and withTimeout(1) takes whatever unit
        // AdRequestBuilder2 defines.
        JsonRequest<SceneConfig> request = newContentRequest().withJson(jsonObject).withKey(url).withTimeout(1).build();

        // The parser is a raw ResponseParser whose parse casts its input to JSONObject, so a
        // response of any other type throws ClassCastException there.
        parse(request, new ResponseParser() {
            @Override
            public SceneConfig parse(Object object) {
                long startTime = System.currentTimeMillis();
                SceneConfig sceneConfig = parseSceneConfig((JSONObject) object);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205793038L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return sceneConfig;
            }

            public SceneConfig parseSceneConfig(JSONObject object) {
                long startTime = System.currentTimeMillis();
                SceneConfig sceneConfig = new SceneConfig();
                // A null body returns an all-default SceneConfig; sceneId is left unset too,
                // because the assignment from positionId comes later.
                if (object == null) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716205793038L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return sceneConfig;
                }
                // The url and the full response text are written only when LogUtil logging is
                // enabled.
                if (LogUtil.isEnabled()) {
                    LogUtil.logDebugMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + url + StringDecoder.decode(new byte[]{}, new byte[]{}) + object.toString());
                }
                // optString yields an empty string for a missing key or a JSON null, so absent
                // fields become "" rather than null.
                sceneConfig.adId = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sceneConfig.adInsertId = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sceneConfig.placeId = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sceneConfig.id = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sceneConfig.platformName = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // sceneId is always the positionId captured from the enclosing call, never a value
                // read from the response.
                sceneConfig.sceneId = positionId;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205793038L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return sceneConfig;
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205793038L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }


    /**
     * Follows the same request and parser steps as getXiaomanConfig, with the same empty-config
     * result for a null body and the same optString defaults.
     */
    public JsonRequest<SceneConfig> getJuXiangWanConfig(String positionId) {
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), positionId);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (JSONException e) {
            LogUtil.logExceptionSilently(e);
        }
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JsonRequest<SceneConfig> request = newContentRequest().withJson(jsonObject).withKey(url).withTimeout(1).build();

        parse(request, new ResponseParser() {
            @Override
            public SceneConfig parse(Object object) {
                long startTime = System.currentTimeMillis();
                SceneConfig sceneConfig = parseSceneConfig((JSONObject) object);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205793038L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return sceneConfig;
            }

            public SceneConfig parseSceneConfig(JSONObject object) {
                long startTime = System.currentTimeMillis();
                SceneConfig sceneConfig = new SceneConfig();
                if (object == null) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716205793038L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return sceneConfig;
                }
                if (LogUtil.isEnabled()) {
                    LogUtil.logDebugMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + url + StringDecoder.decode(new byte[]{}, new byte[]{}) + object.toString());
                }
                // This logcat write runs regardless of LogUtil.isEnabled, so every non-null
                // response body is printed at error level.
                Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + object.toString());
                sceneConfig.adId = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sceneConfig.adInsertId = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sceneConfig.placeId = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sceneConfig.id = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sceneConfig.platformName = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // As in the other parser, sceneId comes from the captured positionId and is set
                // only for a non-null body.
                sceneConfig.sceneId = positionId;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205793038L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return sceneConfig;
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205793038L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }

    @Override
    public String getHost() {
        long startTime = System.currentTimeMillis();
        // The host is whatever ErrorUtils.getFallbackText returns at call time; no value is cached
        // here.
        String host = ErrorUtils.getFallbackText();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205793038L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return host;
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        // The function name is a fixed value, decoded again on each call.
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205793038L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    @CallSuper
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // Delegates to the base destroy, which unregisters from the lifecycle once and then calls
        // ApiClient2.destroy.
        super.destroy();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205793038L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner lifecycleOwner, @NonNull Lifecycle.Event event) {
        long startTime = System.currentTimeMillis();
        // Passing the event to the base keeps the ON_DESTROY-to-destroy handling in effect.
        super.onStateChanged(lifecycleOwner, event);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205793038L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
