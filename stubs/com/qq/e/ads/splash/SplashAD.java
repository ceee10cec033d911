// Stand-in for GDT's SplashAD: its fetch answers no fill.
package com.qq.e.ads.splash;

import android.content.Context;
import android.view.ViewGroup;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.util.AdError;

public class SplashAD extends LiteAbstractAD {
    private final SplashADListener listener;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this(context, posId, listener, fetchDelay, null);
    }

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay, String token) {
        this.listener = listener;
    }

    /**
     * Never fetches; always posts onNoAD with the no-fill error, ignoring fetchDelay.
     */
    public void fetchAdOnly() {
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onNoAD(new AdError(NO_FILL, NO_FILL_MESSAGE));
                }
            }
        });
    }

    // nothing was fetched, so there is nothing to show
    public void showAd(ViewGroup container) {
    }
}
