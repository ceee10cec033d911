/*
 * Loads one Baidu feed ad through a BaiduNativeManager and reports the bidding outcome back to the
 * SDK response it received. startLoad sends the request, and the feed callbacks store the first
 * NativeResponse in a shared field. On success they update the eCPM, wrap the response in a
 * BaiduNativeAd and signal the listener; on failure they go through onLoadFailed. showAd is
 * meaningful only after a successful load: it rebinds the ad to the showing activity and reports
 * bidding success once the ad is released. onBiddingFailed and fetchData also read the stored
 * response.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

public class NativeExpressAdLoader extends BiddingAdLoader {
    /**
     * Null until onNativeLoad receives a non-empty list. It is replaced on each successful load
     * and read later by the release callback in showAd, by fetchData and by onBiddingFailed.
     */
    private NativeResponse nativeResponse;

    private final BaiduNativeManager nativeManager;

    public NativeExpressAdLoader(Context context,
                                 BaseAdController controller,
                                 PositionConfigBean.PositionConfigItem positionId,
                                 AdListener3 listener3, AdSlotState adSlotState, String posId) {
        super(context, controller, positionId, listener3, adSlotState, posId);

        // Created once per loader, so every startLoad call reuses the same manager. It is built
        // from the posId field after the super constructor has run, not from the constructor
        // parameter.
        nativeManager = new BaiduNativeManager(context, this.posId);
    }

    @Override
    public boolean isValid() {
        // Each override here and each SDK callback wraps its body in try/finally. The finally
        // measures elapsed milliseconds and prints only above a fixed threshold, and it runs
        // whether the body returns normally or throws.
        long startTime = System.currentTimeMillis();
        try {
            // Validity is decided entirely by the bidding base class; this loader adds no extra
            // check.
            return super.isValid();
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205786359L) {
                java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        try {
            // The same source type is returned whether or not an ad has loaded.
            return AdSourceType.INTERACTION;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205786359L) {
                java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void startLoad() {
        long startTime = System.currentTimeMillis();
        try {
            // Request parameters are built afresh on every load, so nothing carries over from an
            // earlier request.
            RequestParameters.Builder builder = buildRequestParameters();
            com.baidu.mobads.sdk.api.RequestParameters requestParameters = builder.build();

            // The app sid is set from the app config before each loadFeedAd call, so the request
            // always carries the current configured value.
            nativeManager.setAppSid(AppBootstrap.getAppConfig().getAppIdValue());
            nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
                @Override
                public void onNativeLoad(List<NativeResponse> list) {
                    long startTime = System.currentTimeMillis();
                    try {
                        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // A null or empty list takes the failure path. Only index 0 is kept, so a
                        // list of three responses stores the first and ignores the other two.
                        if (list != null && list.size() != 0) {
                            nativeResponse = list.get(0);

                            // The price is parsed from the response's eCPM level and passed to
                            // updateEcpm only when the slot state is ready. Otherwise the loader
                            // keeps whatever eCPM it already had.
                            if (isStateReady()) {
                                double price = parsePrice(nativeResponse.getECPMLevel());
                                updateEcpm(price);
                            }

                            // The wrapper is created before onAdLoaded fires, so a listener
                            // reacting to that event can already see nativeAd.
                            nativeAd = new BaiduNativeAd(context, nativeResponse, listener);
                            if (listener != null) {
                                listener.onAdLoaded();
                            }
                        } else {
                            setErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            onLoadFailed();
                        }
                    } finally {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716205786358L) {
                            java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }

                @Override
                public void onNativeFail(int i, String s) {
                    long startTime = System.currentTimeMillis();
                    try {
                        // onNativeFail and onNoAd build the same message shape, the code, a
                        // separator, then the text. They store it with setErrorMessage before
                        // onLoadFailed so failure handling can read the reason.
                        String message = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                        Logger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                        setErrorMessage(message);
                        onLoadFailed();
                    } finally {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716205786358L) {
                            java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }

                @Override
                public void onNoAd(int errCode, String msg) {
                    long startTime = System.currentTimeMillis();
                    try {
                        String message = errCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg;
                        Logger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                        setErrorMessage(message);
                        onLoadFailed();
                    } finally {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716205786358L) {
                            java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }

                @Override
                public void onLpClosed() {
                    long startTime = System.currentTimeMillis();
                    try {
                        // 落地页关闭
                    } finally {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716205786358L) {
                            java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }

                @Override
                public void onVideoDownloadSuccess() {
                    long startTime = System.currentTimeMillis();
                    try {
                        // Video download results are only logged and do not change load success or
                        // the stored response.
                        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } finally {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716205786358L) {
                            java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }

                @Override
                public void onVideoDownloadFailed() {
                    long startTime = System.currentTimeMillis();
                    try {
                        Logger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } finally {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716205786358L) {
                            java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            });
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205786359L) {
                java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        try {
            // When no ad was loaded, no listener is installed, but super.showAd still runs.
            if (nativeAd != null) {
                // Only the Baidu wrapper is rebound to the activity; any other nativeAd type keeps
                // the context it was built with.
                if (nativeAd instanceof BaiduNativeAd) {
                    ((BaiduNativeAd) nativeAd).setContext(activity);
                }

                // The chain wraps the current listener. It overrides only onAdReleased, so every
                // other event passes straight through.
                nativeAd.setListener(new AdListenerChain(listener, null) {

                    @Override
                    public void onAdReleased() {
                        long startTime = System.currentTimeMillis();
                        try {
                            // The chained listener is notified first, and only then is the win
                            // reported to the SDK.
                            super.onAdReleased();

                            // A win is reported only when the state is ready and a response
                            // exists. The response's own eCPM level is sent back as the winning
                            // price.
                            if (isStateReady() && nativeResponse != null) {
                                Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getController().getPlatformName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + posId + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeResponse.getECPMLevel());

                                nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                            }
                        } finally {
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1716205786359L) {
                                java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }
                });
            }

            // Called after the listener is replaced, so events raised while showing go through the
            // chain.
            super.showAd(activity);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205786359L) {
                java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public Object fetchData() throws Throwable {
        long startTime = System.currentTimeMillis();
        try {
            // Reads a field of the stored response by name through ReflectUtils. Any reflection
            // failure propagates to the caller through the declared Throwable.
            return ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205786359L) {
                java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void onBiddingFailed(AdLoader belowLoader) {
        long startTime = System.currentTimeMillis();
        try {
            // Base-class loss handling runs before the SDK is told about the loss.
            super.onBiddingFailed(belowLoader);

            // Without a loaded response there is nothing to report to, so the SDK call is skipped
            // and only the base handling applies.
            if (nativeResponse != null) {
                // The price is sent as the loader's description string rather than a number. The
                // stats map is built from the loader that won, and both are logged and then passed
                // to biddingFail.
                String price = getPriceDescription();
                HashMap<String, Object> stats = buildStatsMap(belowLoader);

                Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getController().getPlatformName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + posId + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}) + stats.toString());

                nativeResponse.biddingFail(price, stats);
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205786359L) {
                java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
