/*
 * Loads a Baidu feed (native) ad for one placement, keeps the first returned response, and takes
 * part in bidding by reporting its price and the win or loss back to the SDK. loadAd starts an
 * asynchronous request, and its FeedAdListener either fails the loader or stores the response and
 * wraps it in a BaiduNativeAd. showAd then hooks a listener onto that wrapper so a release reports
 * a bidding success. reportBiddingFail reports a loss against another loader. The nativeResponse
 * field links these paths, and the static accessors at the end are how the anonymous listeners
 * read and write the loader's inherited fields.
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

/**
 * Feed-ad loader for the Baidu SDK built on BiddingAdLoader, which supplies tag, listener,
 * context, placementId, nativeAd and state.
 */
public class BaiduFeedAdLoader extends BiddingAdLoader {

    /**
     * Created once in the constructor and reused by every loadAd call, so all requests from this
     * loader go to the same placement.
     */
    private final BaiduNativeManager nativeManager;

    /**
     * First response of the most recent successful load; null until onNativeLoad stores one.
     * showAd's release hook, reportBiddingFail and fetchData all read it, and each guards against
     * null except fetchData.
     */
    private NativeResponse nativeResponse;

    /**
     * 构造器
     *
     * @param context     上下文
     * @param adController 平台控制器
     * @param optInfo      广告位配置信息
     * @param placementId  广告位id
     */
    public BaiduFeedAdLoader(Context context, BaseAdController adController, PositionConfigBean.PositionConfigItem optInfo,
        AdListener3 listener, AdSlotState slotState, String placementId) {
        super(context, adController, optInfo, listener, slotState, placementId);
        // Uses this.placementId as the superclass constructor stored it, so the manager is bound
        // to the placement passed in here.
        nativeManager = new BaiduNativeManager(context, this.placementId);
    }

    @Override
    public boolean isValid() {
        long startTime = System.currentTimeMillis();
        // Validity is decided entirely by BiddingAdLoader; this loader adds no checks of its own.
        boolean valid = super.isValid();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786355L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return valid;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // Always reports FEED, whatever the placement configuration says.
        AdSourceType type = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786355L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // Builds a fresh RequestParameters for each load from the superclass builder, so any
        // change to that builder applies to the next request.
        RequestParameters parameters = buildRequestParameters().build();
        // Sets the app sid from the app config before every request, not once in the constructor,
        // so each load uses the value current at that moment.
        nativeManager.setAppSid(AppBootstrap.getAppConfig().getAppIdValue());
        // 监听每次请求成功或失败事件
        nativeManager.loadFeedAd(parameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> nativeResponses) {
                long loadStartTime = System.currentTimeMillis();
                Logger.info(getLoadTag(BaiduFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failed load: the loader is failed with a
                // message and failure listeners are notified, the same two steps as onNativeFail
                // and onNoAd.
                if (nativeResponses == null || nativeResponses.size() == 0) {
                    failWithEmptyLoad(BaiduFeedAdLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    notifyEmptyLoad(BaiduFeedAdLoader.this);
                    long elapsed = System.currentTimeMillis() - loadStartTime;
                    if (elapsed > 1716205786354L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    // Only element 0 is kept; any further responses in the list are dropped, and a
                    // previous response is overwritten.
                    setNativeResponse(BaiduFeedAdLoader.this, nativeResponses.get(0));
                    // The eCPM is reported only when isStateReady() holds. The SDK's ECPM level
                    // string is turned into a number by parsePrice before it is reported.
                    if (isStateReady()) {
                        double ecpm;
                        // If parsePrice throws on the level string, onNativeLoad stops here, so
                        // the displayer is never set and the load listener is never called.
                        ecpm = parsePrice(getNativeResponse(BaiduFeedAdLoader.this).getECPMLevel());
                        reportEcpmFor(BaiduFeedAdLoader.this, ecpm);
                    }
                    // Wraps the stored response in a BaiduNativeAd with the loader's context and
                    // listener and stores it as nativeAd, which showAd later decorates and
                    // displays.
                    setDisplayer(BaiduFeedAdLoader.this, new BaiduNativeAd(getContext(BaiduFeedAdLoader.this), getNativeResponse(BaiduFeedAdLoader.this), getAdListener(BaiduFeedAdLoader.this)));
                    // The null check and the call both read loader.listener, so onAdLoaded fires
                    // only when a listener is present.
                    if (getLoadedListener(BaiduFeedAdLoader.this) != null) {
                        getLoadListener(BaiduFeedAdLoader.this).onAdLoaded();
                    }
                    long elapsed = System.currentTimeMillis() - loadStartTime;
                    if (elapsed > 1716205786354L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }

            @Override
            public void onLpClosed() {
                long closeStartTime = System.currentTimeMillis();
                // A closed landing page is passed on as onAdClosed, and only if a listener is set.
                Logger.info(getTag(BaiduFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getCloseListenerOrNull(BaiduFeedAdLoader.this) != null) {
                    getClosedListener(BaiduFeedAdLoader.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - closeStartTime;
                if (elapsed > 1716205786354L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int errCode, String message) {
                long failStartTime = System.currentTimeMillis();
                // The message is built as error code, then a decoded separator, then the SDK's
                // message. The same layout is used in onNoAd.
                String errorMessage = errCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                Logger.error(getNativeFailTag(BaiduFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                // Fails the loader before notifying, so listeners see the loader already in its
                // failed state.
                failWithNativeError(BaiduFeedAdLoader.this, errorMessage);
                notifyLoadFailed(BaiduFeedAdLoader.this);
                long elapsed = System.currentTimeMillis() - failStartTime;
                if (elapsed > 1716205786354L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int errCode, String message) {
                long noAdStartTime = System.currentTimeMillis();
                String errorMessage = errCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                Logger.error(getNoAdTag(BaiduFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                // A no-fill result takes the same fail-then-notify path as a native error; only
                // the log tag accessor differs.
                failWithMessage(BaiduFeedAdLoader.this, errorMessage);
                notifyNoAdFailed(BaiduFeedAdLoader.this);
                long elapsed = System.currentTimeMillis() - noAdStartTime;
                if (elapsed > 1716205786354L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long successStartTime = System.currentTimeMillis();
                // Video download outcomes are only logged; they do not change loader state or
                // notify listeners.
                Logger.info(getVideoSuccessTag(BaiduFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - successStartTime;
                if (elapsed > 1716205786354L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long failedStartTime = System.currentTimeMillis();
                Logger.error(getVideoTag(BaiduFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - failedStartTime;
                if (elapsed > 1716205786354L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786355L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // When no ad has been loaded, the listener setup is skipped, but state is still set and
        // displayAd still runs.
        if (nativeAd != null) {//设置显示内容监听，用于竞价上报
            if (nativeAd instanceof BaiduNativeAd) {
                ((BaiduNativeAd) nativeAd).setContext(activity);
            }
            // Decorates the loader's listener through AdListenerChain. Only onAdReleased is
            // overridden; every other callback passes through unchanged.
            nativeAd.setListener(new AdListenerChain(listener, null) {
                @Override
                public void onAdReleased() {
                    long releaseStartTime = System.currentTimeMillis();
                    // Calls the chained listener first, so the normal release handling happens
                    // before the bidding report.
                    super.onAdReleased();
                    // Reports the win only when isStateReady() holds and a response exists. The
                    // SDK's own ECPM level is passed back as the winning price.
                    if (BaiduFeedAdLoader.this.isStateReady() && getNativeResponse(BaiduFeedAdLoader.this) != null) {
                        Logger.debug(getBidSuccessTag(BaiduFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAdLoader.this.getAdController().getPlatformName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlacementId(BaiduFeedAdLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getNativeResponse(BaiduFeedAdLoader.this).getECPMLevel());
                        getNativeResponse(BaiduFeedAdLoader.this).biddingSuccess(getNativeResponse(BaiduFeedAdLoader.this).getECPMLevel());
                    }
                    long elapsed = System.currentTimeMillis() - releaseStartTime;
                    if (elapsed > 1716205786354L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // Set to 2 before displayAd, on both branches above.
        state = 2;
        displayAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786355L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object fetchData() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reads a field of the SDK response through reflection; the field name is produced by
        // StringDecoder at run time. Any reflection failure reaches the caller as a Throwable.
        Object data = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786355L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return data;

    }

    @Override
    public void reportBiddingFail(AdLoader otherLoader) {
        long startTime = System.currentTimeMillis();
        // Runs the superclass loss handling first. The SDK is told of the loss only when a
        // response was loaded, so a loader whose load failed skips the SDK call.
        super.reportBiddingFail(otherLoader);
        if (nativeResponse != null) {
            // The price description and the stats map built from the winning loader are logged and
            // then passed unchanged to biddingFail.
            String priceDescription = getPriceDescription();
            HashMap<String, Object> map = buildStatsMap(otherLoader);
            Logger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdController().getPlatformName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + priceDescription + StringDecoder.decode(new byte[]{}, new byte[]{}) + map.toString());
            nativeResponse.biddingFail(priceDescription, map);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786355L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessors from here on let the anonymous listeners in loadAd and showAd read and
     * write this loader's fields through an explicit instance. getTag and the other tag getters
     * all return loader.tag.
     */
    public static String getTag(BaiduFeedAdLoader loader) {
        long startTime =System.currentTimeMillis();
        String result =loader.tag;
        long elapsed =System.currentTimeMillis()- startTime;
        if(elapsed>1716205786355L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * failWithMessage, failWithEmptyLoad and failWithNativeError all simply call loader.fail with
     * the given message; they differ only in name and call site.
     */
    public static void failWithMessage(BaiduFeedAdLoader loader, String message) {
        long startTime =System.currentTimeMillis();
        loader.fail(message);
        long elapsed =System.currentTimeMillis()- startTime;
        if(elapsed>1716205786355L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getVideoTag(BaiduFeedAdLoader loader) {
        long startTime =System.currentTimeMillis();
        String result =loader.tag;
        long elapsed =System.currentTimeMillis()- startTime;
        if(elapsed>1716205786355L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void failWithEmptyLoad(BaiduFeedAdLoader loader, String message) {
        long startTime =System.currentTimeMillis();
        loader.fail(message);
        long elapsed =System.currentTimeMillis()- startTime;
        if(elapsed>1716205786355L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * getAdListener, getClosedListener, getLoadedListener, getLoadListener and
     * getCloseListenerOrNull all return the same loader.listener field, so any one of them can
     * serve for a null check before another is called.
     */
    public static AdListener3 getAdListener(BaiduFeedAdLoader loader) {
        long startTime =System.currentTimeMillis();
        AdListener3 result =loader.listener;
        long elapsed =System.currentTimeMillis()- startTime;
        if(elapsed>1716205786355L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Takes a boxed Double, so the primitive eCPM from onNativeLoad is autoboxed at the call and
     * then handed to reportEcpm.
     */
    public static void reportEcpmFor(BaiduFeedAdLoader loader, Double ecpm) {
        long startTime =System.currentTimeMillis();
        loader.reportEcpm(ecpm);
        long elapsed =System.currentTimeMillis()- startTime;
        if(elapsed>1716205786355L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getLoadTag(BaiduFeedAdLoader loader) {
        long startTime =System.currentTimeMillis();
        String result =loader.tag;
        long elapsed =System.currentTimeMillis()- startTime;
        if(elapsed>1716205786355L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener3 getClosedListener(BaiduFeedAdLoader loader) {
        long startTime =System.currentTimeMillis();
        AdListener3 result =loader.listener;
        long elapsed =System.currentTimeMillis()- startTime;
        if(elapsed>1716205786355L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * notifyLoadFailed, notifyNoAdFailed and notifyEmptyLoad each call loader.notifyFailed with no
     * arguments, so listeners cannot tell the three failure causes apart.
     */
    public static void notifyLoadFailed(BaiduFeedAdLoader loader) {
        long startTime =System.currentTimeMillis();
        loader.notifyFailed();
        long elapsed =System.currentTimeMillis()- startTime;
        if(elapsed>1716205786355L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener3 getLoadedListener(BaiduFeedAdLoader loader) {
        long startTime =System.currentTimeMillis();
        AdListener3 result =loader.listener;
        long elapsed =System.currentTimeMillis()- startTime;
        if(elapsed>1716205786355L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener3 getLoadListener(BaiduFeedAdLoader loader) {
        long startTime =System.currentTimeMillis();
        AdListener3 result =loader.listener;
        long elapsed =System.currentTimeMillis()- startTime;
        if(elapsed>1716205786355L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener3 getCloseListenerOrNull(BaiduFeedAdLoader loader) {
        long startTime =System.currentTimeMillis();
        AdListener3 result =loader.listener;
        long elapsed =System.currentTimeMillis()- startTime;
        if(elapsed>1716205786355L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the context the loader was built with, not the Activity that showAd later sets on
     * the wrapper.
     */
    public static Context getContext(BaiduFeedAdLoader loader) {
        long startTime =System.currentTimeMillis();
        Context result =loader.context;
        long elapsed =System.currentTimeMillis()- startTime;
        if(elapsed>1716205786355L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getNoAdTag(BaiduFeedAdLoader loader) {
        long startTime =System.currentTimeMillis();
        String result =loader.tag;
        long elapsed =System.currentTimeMillis()- startTime;
        if(elapsed>1716205786355L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void notifyNoAdFailed(BaiduFeedAdLoader loader) {
        long startTime =System.currentTimeMillis();
        loader.notifyFailed();
        long elapsed =System.currentTimeMillis()- startTime;
        if(elapsed>1716205786355L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getNativeFailTag(BaiduFeedAdLoader loader) {
        long startTime =System.currentTimeMillis();
        String result =loader.tag;
        long elapsed =System.currentTimeMillis()- startTime;
        if(elapsed>1716205786355L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Replaces the stored response and returns the same argument. Passing null clears it, which
     * turns off the null-guarded bidding reports.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAdLoader loader , NativeResponse response) {
        long startTime =System.currentTimeMillis();
        loader.nativeResponse =response;
        long elapsed =System.currentTimeMillis()- startTime;
        if(elapsed>1716205786355L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    public static void failWithNativeError(BaiduFeedAdLoader loader, String message) {
        long startTime =System.currentTimeMillis();
        loader.fail(message);
        long elapsed =System.currentTimeMillis()- startTime;
        if(elapsed>1716205786355L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getVideoSuccessTag(BaiduFeedAdLoader loader) {
        long startTime =System.currentTimeMillis();
        String result =loader.tag;
        long elapsed =System.currentTimeMillis()- startTime;
        if(elapsed>1716205786355L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores the displayer as the inherited nativeAd field, which showAd reads, and returns the
     * argument unchanged.
     */
    public static NativeAdBase setDisplayer(BaiduFeedAdLoader loader , NativeAdBase displayer) {
        long startTime =System.currentTimeMillis();
        loader.nativeAd =displayer;
        long elapsed =System.currentTimeMillis()- startTime;
        if(elapsed>1716205786355L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return displayer;
    }

    public static String getBidSuccessTag(BaiduFeedAdLoader loader) {
        long startTime =System.currentTimeMillis();
        String result =loader.tag;
        long elapsed =System.currentTimeMillis()- startTime;
        if(elapsed>1716205786355L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void notifyEmptyLoad(BaiduFeedAdLoader loader) {
        long startTime =System.currentTimeMillis();
        loader.notifyFailed();
        long elapsed =System.currentTimeMillis()- startTime;
        if(elapsed>1716205786355L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the field fresh on each call, so the repeated calls in onAdReleased see any response
     * stored by a later load.
     */
    public static NativeResponse getNativeResponse(BaiduFeedAdLoader loader) {
        long startTime =System.currentTimeMillis();
        NativeResponse result =loader.nativeResponse;
        long elapsed =System.currentTimeMillis()- startTime;
        if(elapsed>1716205786355L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the placement id held by the superclass, the same value the native manager was built
     * with.
     */
    public static String getPlacementId(BaiduFeedAdLoader loader) {
        long startTime =System.currentTimeMillis();
        String result =loader.placementId;
        long elapsed =System.currentTimeMillis()- startTime;
        if(elapsed>1716205786355L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
