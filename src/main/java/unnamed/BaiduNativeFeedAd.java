/*
 * Loads one Baidu native feed ad for a bidding slot, shows it, and reports the auction result back
 * to Baidu. loadAd asks BaiduNativeManager for a feed ad that is as wide as the app screen and
 * 16:9 in shape. The anonymous listener keeps the first response in nativeResponse, sets the bid
 * price and wraps the response in a BaiduNativeAd3 that becomes nativeAd. On an empty result or an
 * SDK error it stores an error message and calls notifyLoadFailed. The listeners reach the
 * loader's fields only through the static accessors. showAd, fetchData and reportBiddingFail
 * depend on state that a successful load has stored first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * Bidding loader for the Baidu feed format; one instance owns one manager and keeps at most one
 * response, from its latest successful load.
 */
public class BaiduNativeFeedAd extends BiddingAdLoader {

    /**
     * Set from the first element of the list passed to onNativeLoad and replaced by each later
     * successful load. It stays null until then, which is why showAd's release hook and
     * reportBiddingFail check it before use.
     */
    private NativeResponse nativeResponse;

    /**
     * Created once per loader and used again by every loadAd call; its app sid is set again just
     * before each request.
     */
    private final BaiduNativeManager nativeManager;

    public BaiduNativeFeedAd(Context context, BaseAdController adController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 callback, AdSlotState slotState, String logTag) {
        super(context, adController, positionConfigItem, callback, slotState, logTag);
        // placementId is an inherited field read after the super constructor has run; the third
        // argument is passed to the SDK unchanged.
        nativeManager = new BaiduNativeManager(context, placementId, true);
    }

    // Static accessors used by the anonymous listeners below

    public static String getLogTag(BaiduNativeFeedAd feedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        // getLogTag, getVideoFailLogTag, getLoadLogTag, getClickLogTag, getNoAdLogTag,
        // getFailLogTag and getVideoOkLogTag all return this same logTag field. Each callback
        // simply uses its own accessor.
        String tag = feedAd.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716205786367L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static void reportFailure(BaiduNativeFeedAd feedAd, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        // Used by onNoAd; it only stores the message, and the failure is signalled later by
        // releaseAfterNoAd.
        feedAd.setErrorMessage(message);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716205786367L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getVideoFailLogTag(BaiduNativeFeedAd feedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = feedAd.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716205786367L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static void reportEmptyFailure(BaiduNativeFeedAd feedAd, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        // Used by onNativeLoad when the SDK returns no responses; it does the same as
        // reportFailure and setNoFillMessage.
        feedAd.setErrorMessage(message);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716205786366L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener3 getListener(BaiduNativeFeedAd feedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        // getListener, getCallback and getFeedListener all read the same listener field, so a null
        // check through one of them holds for the others.
        AdListener3 adListener = feedAd.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716205786367L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static Context getContext(BaiduNativeFeedAd feedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        Context context = feedAd.context;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716205786367L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    public static String getLoadLogTag(BaiduNativeFeedAd feedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = feedAd.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716205786366L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getAppSid(BaiduNativeFeedAd feedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns placementId, not the Baidu app sid that loadAd takes from GlobalConfig; the
        // click log line in showAd prints this value.
        String sid = feedAd.placementId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716205786367L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sid;
    }

    public static void releaseAd(BaiduNativeFeedAd feedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        // releaseAd, releaseAfterNoAd and releaseAfterLoad all just call notifyLoadFailed; despite
        // their names, none of them frees the response or the manager.
        feedAd.notifyLoadFailed();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716205786367L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getClickLogTag(BaiduNativeFeedAd feedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = feedAd.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716205786367L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener3 getCallback(BaiduNativeFeedAd feedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener = feedAd.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716205786367L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getNoAdLogTag(BaiduNativeFeedAd feedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = feedAd.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716205786367L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static void releaseAfterNoAd(BaiduNativeFeedAd feedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        feedAd.notifyLoadFailed();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716205786367L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getFailLogTag(BaiduNativeFeedAd feedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = feedAd.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716205786367L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static NativeAdBase setDisplayAd(BaiduNativeFeedAd feedAd, NativeAdBase ad) {
        long currentTimeMillis = System.currentTimeMillis();
        // Assigns the inherited nativeAd and returns the same object, so the call can be used as
        // an expression.
        feedAd.nativeAd = ad;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716205786367L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    public static void setNoFillMessage(BaiduNativeFeedAd feedAd, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        feedAd.setErrorMessage(message);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716205786367L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getVideoOkLogTag(BaiduNativeFeedAd feedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = feedAd.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716205786367L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener3 getFeedListener(BaiduNativeFeedAd feedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener = feedAd.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716205786367L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static NativeResponse getNativeResponse(BaiduNativeFeedAd feedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        NativeResponse response = feedAd.nativeResponse;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716205786367L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    public static void releaseAfterLoad(BaiduNativeFeedAd feedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        feedAd.notifyLoadFailed();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716205786367L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportEcpm(BaiduNativeFeedAd feedAd, Double ecpm) {
        long currentTimeMillis = System.currentTimeMillis();
        // Receives the double parsed in onNativeLoad, boxed to Double, and passes it to
        // setBidPrice.
        feedAd.setBidPrice(ecpm);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716205786367L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static NativeResponse setNativeResponse(BaiduNativeFeedAd feedAd, NativeResponse response) {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns its argument unchanged, so the caller can chain on the stored response.
        feedAd.nativeResponse = response;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716205786367L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        // Always FEED for this loader, whatever the load state.
        AdSourceType type = AdSourceType.FEED;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716205786366L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public boolean isAvailable() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716205786366L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns true in every state, even before any load; whether an ad has actually loaded has
        // to be judged through isValid or nativeAd.
        return true;
    }

    @Override
    public boolean isValid() {
        long currentTimeMillis = System.currentTimeMillis();
        // Adds nothing to the base check.
        boolean valid = super.isValid();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716205786366L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return valid;
    }

    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // Height is the width divided by about 16/9, with the float quotient truncated to an int.
        // For a width of 1080 the quotient is 607.5 and the height becomes 607.
        int w = ScreenUtils.getAppScreenWidth();
        int h = (int) (w / 1.7777778F);
        // The request starts from the inherited builder and adds only the computed size.
        RequestParameters requestParameters = buildRequestParameters().setWidth(w).setHeight(h).build();
        // The sid is read from global config on every load, so a value changed between loads is
        // used by the next request.
        nativeManager.setAppSid(GlobalConfig.getInstance().getBaiduAppSid());
        // The request is asynchronous: loadAd returns at once, and the outcome arrives later
        // through exactly the callbacks below.
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {

            @Override
            public void onNativeLoad(List<NativeResponse> adList) {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(getLoadLogTag(BaiduNativeFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failed load. The message is stored first, then
                // notifyLoadFailed runs, and onAdLoaded is never called on this path.
                if (adList == null || adList.size() == 0) {
                    String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    reportEmptyFailure(BaiduNativeFeedAd.this, message);
                    releaseAfterLoad(BaiduNativeFeedAd.this);
                } else {
                    // Only the first response is kept; any further responses in the list are
                    // ignored.
                    setNativeResponse(BaiduNativeFeedAd.this, adList.get(0));
                    // The bid price is set only if isStateReady() is true when the ad arrives.
                    // Otherwise this load sets no price, even though the response is kept.
                    if (isStateReady()) {
                        double cpm = parsePrice(getNativeResponse(BaiduNativeFeedAd.this).getECPMLevel());
                        reportEcpm(BaiduNativeFeedAd.this, cpm);
                    }
                    // The display wrapper gets the loader's own context and listener; showAd later
                    // swaps in the showing activity and a chained listener.
                    setDisplayAd(BaiduNativeFeedAd.this, new BaiduNativeAd3(getContext(BaiduNativeFeedAd.this), getNativeResponse(BaiduNativeFeedAd.this), getFeedListener(BaiduNativeFeedAd.this)));
                    ((XAdNativeResponse) getNativeResponse(BaiduNativeFeedAd.this)).preloadVideoMaterial();
                    // The success notice goes out only after the response, price and display ad
                    // are all in place, so a listener reacting to it can show at once.
                    if (getCallback(BaiduNativeFeedAd.this) != null) {
                        getListener(BaiduNativeFeedAd.this).onAdLoaded();
                    }
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716205786365L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int i, String s) {
                long currentTimeMillis = System.currentTimeMillis();
                // The numeric error code and the SDK's text are joined into one string, which is
                // both logged and stored as the error message.
                String message = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                Logger.error(getNoAdLogTag(BaiduNativeFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // Stores the message, then reports a failed load; the same steps as onNativeFail
                // below.
                reportFailure(BaiduNativeFeedAd.this, message);
                releaseAfterNoAd(BaiduNativeFeedAd.this);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716205786365L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int i, String s) {
                long currentTimeMillis = System.currentTimeMillis();
                String message = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                Logger.error(getFailLogTag(BaiduNativeFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // Same order as onNoAd: the message is stored before the failure is signalled
                // through releaseAd.
                setNoFillMessage(BaiduNativeFeedAd.this, message);
                releaseAd(BaiduNativeFeedAd.this);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716205786365L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                // Closing the landing page is only logged and does not change any loader state.
                Logger.info(getLogTag(BaiduNativeFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716205786365L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                // Video download results are only logged. A failed download after onAdLoaded does
                // not turn the load into a failure.
                Logger.info(getVideoOkLogTag(BaiduNativeFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716205786365L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(getVideoFailLogTag(BaiduNativeFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716205786365L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716205786366L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Without a slot state or a container there is nowhere to show the ad. The error is
        // logged, stored and reported as a failed load, and onShown is not reached.
        if (slotState == null || slotState.getContainer() == null) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            Logger.error(logTag, message);
            setErrorMessage(message);
            notifyLoadFailed();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716205786366L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // When no load has produced nativeAd, no listener is installed, but onShown is still
        // called below.
        if (nativeAd != null) {
            // Only a BaiduNativeAd3 has its context moved from the loader's context to the showing
            // activity.
            if (nativeAd instanceof BaiduNativeAd3) {
                ((BaiduNativeAd3) nativeAd).setContext(activity);
            }
            // The chain forwards to the loader's listener; only onAdReleased is given extra work
            // here.
            nativeAd.setListener(new AdListenerChain(listener, null) {
                @Override
                public void onAdReleased() {
                    long currentTimeMillis = System.currentTimeMillis();
                    // The chained listener's own release handling runs before the bidding report.
                    super.onAdReleased();
                    // Win reporting needs a ready state and a stored response. The response's own
                    // ECPM level is sent as the winning price, after a debug line with platform,
                    // placement id and that level.
                    if (isStateReady() && getNativeResponse(BaiduNativeFeedAd.this) != null) {
                        Logger.debug(getClickLogTag(BaiduNativeFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{})
                                + getAdController().getPlatformName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + getAppSid(BaiduNativeFeedAd.this) + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + getNativeResponse(BaiduNativeFeedAd.this).getECPMLevel());
                        getNativeResponse(BaiduNativeFeedAd.this).biddingSuccess(getNativeResponse(BaiduNativeFeedAd.this).getECPMLevel());
                    }
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1716205786366L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // Runs whenever a container exists, whether or not a listener was installed above.
        onShown();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716205786366L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object fetchData() throws Throwable {
        // Reads from the response kept by the latest successful load. Reflection errors are not
        // caught here and reach the caller through the throws clause.
        long currentTimeMillis = System.currentTimeMillis();
        // Reads a private field of the response via reflection
        Object data = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716205786366L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return data;
    }

    @Override
    public void reportBiddingFail(AdLoader winnerLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // Base bookkeeping runs first; Baidu is told about the loss only when a response from a
        // load exists.
        super.reportBiddingFail(winnerLoader);
        if (nativeResponse != null) {
            // The price text comes from the base class and is sent to Baidu as is, together with
            // the stats map built for the winning loader.
            String price = getPriceDescription();
            HashMap data = buildStatsMap(winnerLoader);
            Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + getAdController().getPlatformName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + price
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + data.toString());
            // Sent once per call; calling this method again would report the loss to the same
            // response again.
            nativeResponse.biddingFail(price, data);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716205786366L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
