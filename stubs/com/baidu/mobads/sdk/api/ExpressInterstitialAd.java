// Stand-in for Baidu Mobads' ExpressInterstitialAd: its load answers no fill.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class ExpressInterstitialAd {
    private ExpressInterstitialListener listener;
    private RequestParameters requestParameters;
    private String appSid;

    public ExpressInterstitialAd(Context context, String adPlaceId) {
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void setRequestParameters(RequestParameters parameters) {
        this.requestParameters = parameters;
    }

    public void setAppSid(String appSid) {
        this.appSid = appSid;
    }

    /**
     * onNoAd(3040) is posted for a later main-thread message, and the listener is read only when
     * that message runs. isReady stays false.
     */
    public void load() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onNoAd(BaiduNativeManager.NO_FILL, BaiduNativeManager.NO_FILL_MESSAGE);
                }
            }
        });
    }

    public String getECPMLevel() {
        return "";
    }

    public boolean isReady() {
        return false;
    }

    // nothing was loaded, so there is nothing to show
    public void show(Activity activity) {
    }

    public void biddingFail(String reason, HashMap<String, Object> info) {
    }
}
