/*
 * An abstract ApiClient2 base that ties a network controller's lifetime to the activity behind its
 * Context. The constructor resolves the context with ActivityUtils. When that activity is a
 * ComponentActivity, the controller registers itself as a lifecycle observer, and ON_DESTROY then
 * calls destroy. destroy unregisters the observer before handing over to ApiClient2.destroy.
 * Subclasses build requests with newContentRequest, which is bound to mContext, and attach a
 * response parser with parse.
 */
package com.talratra.guang.content.base.network;

import android.app.Activity;
import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import org.json.JSONObject;

import com.blankj.utilcode.util.ActivityUtils;
import unnamed.AdRequestBuilder2;
import unnamed.ApiClient2;
import unnamed.JsonRequest;
import unnamed.ResponseParser;
import unnamed.StringDecoder;

public abstract class BaseContentNetworkController extends ApiClient2 implements LifecycleEventObserver {
    /**
     * Stays null when the context does not resolve to a ComponentActivity; then nothing destroys
     * the controller automatically, and the owner must call destroy. It is also reset to null in
     * destroy.
     */
    private Lifecycle mLifecycle;

    public BaseContentNetworkController(Context context) {
        super(context);
        Activity activity = ActivityUtils.getActivityByContext(context);
        // instanceof is false for a null result too, so an application or service context simply
        // skips lifecycle binding.
        if (activity instanceof ComponentActivity) {
            mLifecycle = ((ComponentActivity) activity).getLifecycle();
            mLifecycle.addObserver(this);
        }
    }

    @CallSuper
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // The null check and reset mean a repeated destroy, or one after ON_DESTROY, skips removal
        // and only reaches super.destroy again.
        if (mLifecycle != null) {
            mLifecycle.removeObserver(this);
            mLifecycle = null;
        }
        super.destroy();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205793033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdRequestBuilder2 newContentRequest() {
        long startTime = System.currentTimeMillis();
        // Each call returns a new builder bound to the controller's mContext, so requests carry
        // the context given to the constructor.
        AdRequestBuilder2 builder = AdRequestBuilder2.create(mContext);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205793033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        long startTime = System.currentTimeMillis();
        // Only ON_DESTROY is acted on; every other event passes through with no effect.
        if (event == Lifecycle.Event.ON_DESTROY) {
            destroy();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205793033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only attaches the parser to the request; it neither sends the request nor parses anything
     * itself.
     */
    public <T> void parse(JsonRequest<T> request, ResponseParser<T, JSONObject> parser) {
        long startTime = System.currentTimeMillis();
        request.setParser(parser);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205793033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
