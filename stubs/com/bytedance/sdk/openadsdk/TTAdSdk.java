// Stand-in for Pangle's TTAdSdk: init and start succeed; every ad load answers no fill through the caller's listener, on the main thread.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdSdk {
    static final int NO_FILL = 20001;
    static final String NO_FILL_MESSAGE = "no fill";

    private static TTAdConfig config;
    private static final TTAdManager AD_MANAGER = new TTAdManager() {
        @Override
        public TTAdNative createAdNative(Context context) {
            return NO_FILL_NATIVE;
        }

        @Override
        public String getBiddingToken(AdSlot adSlot, boolean isExpress, int adType) {
            return "";
        }
    };

    private static final TTAdNative NO_FILL_NATIVE = new TTAdNative() {
        @Override
        public void loadFeedAd(AdSlot adSlot, final FeedAdListener listener) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(NO_FILL, NO_FILL_MESSAGE);
                }
            });
        }

        @Override
        public void loadDrawFeedAd(AdSlot adSlot, final DrawFeedAdListener listener) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(NO_FILL, NO_FILL_MESSAGE);
                }
            });
        }

        @Override
        public void loadNativeAd(AdSlot adSlot, final NativeAdListener listener) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(NO_FILL, NO_FILL_MESSAGE);
                }
            });
        }

        @Override
        public void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
            answerExpress(listener);
        }

        @Override
        public void loadExpressDrawFeedAd(AdSlot adSlot, NativeExpressAdListener listener) {
            answerExpress(listener);
        }

        @Override
        public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
            answerExpress(listener);
        }

        private void answerExpress(final NativeExpressAdListener listener) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(NO_FILL, NO_FILL_MESSAGE);
                }
            });
        }

        @Override
        public void loadFullScreenVideoAd(AdSlot adSlot, final FullScreenVideoAdListener listener) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(NO_FILL, NO_FILL_MESSAGE);
                }
            });
        }

        @Override
        public void loadRewardVideoAd(AdSlot adSlot, final RewardVideoAdListener listener) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(NO_FILL, NO_FILL_MESSAGE);
                }
            });
        }

        @Override
        public void loadSplashAd(AdSlot adSlot, final CSJSplashAdListener listener, int timeout) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onSplashLoadFail(new CSJAdError(NO_FILL, NO_FILL_MESSAGE));
                }
            });
        }
    };

    static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    /**
     * Only stores the config and sets nothing up; the real TTAdSdk.init initializes the SDK with
     * it.
     */
    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    /**
     * Always answers success later on the main thread and never calls fail; the real start can
     * report fail when setup goes wrong.
     */
    public static void start(final Callback callback) {
        post(new Runnable() {
            @Override
            public void run() {
                callback.success();
            }
        });
    }

    /**
     * Empty body, so the new config is ignored; the real call applies it to the running SDK.
     */
    public static void updateAdConfig(TTAdConfig adConfig) {
    }

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }
}
