package com.syvetor.basis.componentprovider.ad;

import android.app.Activity;

import androidx.annotation.Nullable;

import org.json.JSONObject;

import unnamed.AdCallback;
import unnamed.AdInstance;
import unnamed.AdRequestBuilder;

/**
 * The ad SDK as the modules use it: create, load and show ads, and the reward result.
 */
public interface IAdService {

    /** Creates the ad of the request, not yet loaded. */
    AdInstance createAd(AdRequestBuilder request);

    /** Creates the ad of the request with its callback, not yet loaded. */
    AdInstance createAd(AdRequestBuilder request, AdCallback callback);

    /** Creates the ad and starts loading it. */
    AdInstance loadAd(AdRequestBuilder request);

    /** Creates the ad with its callback and starts loading it. */
    AdInstance loadAd(AdRequestBuilder request, AdCallback callback);

    /** Creates an ad sized by the options (a share of the screen). */
    AdInstance createSizedAd(Activity activity, JSONObject options, AdCallback callback);

    /** Shows a loaded ad over the activity. */
    void showAd(Activity activity, JSONObject options, AdInstance ad);

    /** Whether the SDK of the ad source has started. */
    boolean isAdSourceReady(int adSourceType);

    /** Whether ads of the unit are cancelled (blocked) now. */
    boolean isAdUnitCancelled(@Nullable String adUnitId);

    /** The reward ad's result: shown and rewarded. */
    void onResult(boolean success, boolean rewarded);

    /** Loads the reward ad again. */
    void reloadAd();

    /** The source id of the CSJ (TT) ad component. */
    String getSourceId();

    /** The code of a successful ad-auth answer. */
    int getSuccessCode();
}
