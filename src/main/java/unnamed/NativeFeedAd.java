/*
 * Loads one Baidu native feed ad through BaiduNativeManager, wraps the first returned
 * NativeResponse in a BaiduNativeAd and reports the outcome to the bidding base class. loadAd
 * starts an asynchronous request, and the anonymous FeedAdListener either stores the response and
 * wrapper in the nativeResponse and nativeAd fields or records an error text and calls
 * notifyLoadFailed. showAd is meant to follow a successful load: it rebinds the wrapper to the
 * showing Activity, installs a listener chain that reports a bidding win when the ad is released,
 * then calls displayAd. reportBiddingLoss and fetchData read the same stored response, and the
 * static helpers at the end give the anonymous callbacks read and write access to this instance's
 * fields.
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
 * A bidding loader for the FEED source type whose stored response stays null until onNativeLoad
 * receives a non-empty list.
 */
public class NativeFeedAd extends BiddingAdLoader {

    /**
     * Created once in the constructor and reused by every loadAd call, so one loader always
     * requests the same placement.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Holds the response kept from the latest non-empty load. The failure and no-ad callbacks do
     * not touch it, and showAd, fetchData and reportBiddingLoss all read it.
     */
    private NativeResponse nativeResponse;

    public NativeFeedAd(Context context, BaseAdController adController, PositionConfigBean.PositionConfigItem configItem, AdListener3 adListener3, AdSlotState adSlotState, String s) {
        super(context, adController, configItem, adListener3, adSlotState, s);
        // placementId is read only after super(...) returns, so the manager uses whatever value
        // the base constructor left in that field.
        nativeManager = new BaiduNativeManager(context, placementId);
    }

    /**
     * Adds no feed-specific checks and returns the base class verdict unchanged.
     */
    @Override
    public boolean isValid() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = super.isValid() ;
        long lastTime = System.currentTimeMillis() - currentTimeMillis;
        if (lastTime > 1716205786362L) {
            System.out.println(lastTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Always reports FEED, whatever the configuration item says.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType result =  AdSourceType.FEED ;
        long lastTime = System.currentTimeMillis() - currentTimeMillis;
        if (lastTime > 1716205786362L) {
            System.out.println(lastTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // Request parameters come from the base class builder, so any ad size or extra settings
        // are decided there and not here.
        RequestParameters requestParameters = buildRequestParameters().build();
        // The app id from the app config is set on the manager before each request, so a changed
        // config takes effect on the next loadAd call.
        String loginTime = AppBootstrap.getAppConfig().getAppIdValue();
        nativeManager.setAppSid(loginTime);
        // loadFeedAd is asynchronous: loadAd returns at once, and exactly one outcome reaches the
        // base class later through onNativeLoad, onNativeFail or onNoAd.
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long currentTimeMillis2 = System.currentTimeMillis();
                Logger.info(getLoadSuccessUnitId(NativeFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null list and an empty list are handled the same way, as a failed load with an
                // error message followed by notifyLoadFailed.
                if (list == null || list.size() == 0) {
                    setEmptyLoadMessage(NativeFeedAd.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    onNoAdLoaded(NativeFeedAd.this);
                } else {
                    // Only index 0 is kept; for a list of three responses the other two are
                    // dropped and never shown or reported.
                    setNativeResponse(NativeFeedAd.this, list.get(0));
                    // The bid price is updated only in the ready state, from the response's ECPM
                    // level as converted by parsePrice; in other states the price is left as the
                    // base class has it.
                    if (isStateReady()) {
                        setBiddingPrice(NativeFeedAd.this, parsePrice(getNativeResponse(NativeFeedAd.this).getECPMLevel()));
                    }

                    // The wrapper gets the load-time context, the stored response and the loader's
                    // listener; showAd later swaps in the Activity and reads this wrapper through
                    // the nativeAd field.
                    setCurrentAd(NativeFeedAd.this, new BaiduNativeAd(getContext(NativeFeedAd.this), getNativeResponse(NativeFeedAd.this), getConfig(NativeFeedAd.this)));
                    // getAdListener and getAdConfig both return the same listener field, so
                    // onAdLoaded goes to exactly the listener that was just checked for null.
                    if (getAdListener(NativeFeedAd.this) != null) {
                        getAdConfig(NativeFeedAd.this).onAdLoaded();
                    }
                }
                long lastTime = System.currentTimeMillis() - currentTimeMillis2;
                if (lastTime > 1716205786360L) {
                    System.out.println(lastTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int i, String s) {
                long currentTimeMillis2 = System.currentTimeMillis();
                // The error text is the numeric code, a decoded separator and the SDK message, for
                // example code -1 and message "x" become "-1", separator, "x".
                String format = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                Logger.error(getFailUnitId(NativeFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + format);
                // The text is stored before notifyLoadFailed so the base class can read it while
                // handling the failure.
                setFailMessage(NativeFeedAd.this, format);
                onLoadFailed(NativeFeedAd.this);
                long lastTime = System.currentTimeMillis() - currentTimeMillis2;
                if (lastTime > 1716205786360L) {
                    System.out.println(lastTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int i, String s) {
                long currentTimeMillis2 = System.currentTimeMillis();
                // Built the same way as in onNativeFail; a no-fill answer also ends in
                // notifyLoadFailed, so callers can tell it from an error only by the stored text.
                String format = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                Logger.error(getNoAdUnitId(NativeFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + format);
                setNoAdMessage(NativeFeedAd.this, format);
                onNoAdResult(NativeFeedAd.this);
                long lastTime = System.currentTimeMillis() - currentTimeMillis2;
                if (lastTime > 1716205786361L) {
                    System.out.println(lastTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeMillis2 = System.currentTimeMillis();
                // The video download result is only logged; it changes neither the load state nor
                // the stored response.
                Logger.info(getVideoSuccessUnitId(NativeFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long lastTime = System.currentTimeMillis() - currentTimeMillis2;
                if (lastTime > 1716205786361L) {
                    System.out.println(lastTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis2 = System.currentTimeMillis();
                // A failed video download is logged as an error, but the ad already passed to
                // onAdLoaded stays in place.
                Logger.error(getVideoFailUnitId(NativeFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long lastTime = System.currentTimeMillis() - currentTimeMillis2;
                if (lastTime > 1716205786361L) {
                    System.out.println(lastTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long currentTimeMillis2 = System.currentTimeMillis();
                long lastTime = System.currentTimeMillis() - currentTimeMillis2;
                if (lastTime > 1716205786361L) {
                    System.out.println(lastTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long lastTime = System.currentTimeMillis() - currentTimeMillis;
        if (lastTime > 1716205786362L) {
            System.out.println(lastTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // With no loaded wrapper the listener is not installed, but displayAd below still runs, so
        // the base class must cope with a null nativeAd.
        if (nativeAd != null) {
            // Only the Baidu wrapper is rebound to the Activity; it replaces the context that was
            // passed in at load time.
            if (nativeAd instanceof BaiduNativeAd) {
                ((BaiduNativeAd) nativeAd).setContext(activity);
            }
            // The chain passes callbacks on to the loader's listener, and null is given as its
            // second argument.
            nativeAd.setListener(new AdListenerChain(listener, null) {
                @Override
                public void onAdReleased() {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    // The chained listener hears about the release before the bidding win is sent
                    // to the SDK.
                    super.onAdReleased();
                    // A win is reported only in the ready state and only if a response was stored,
                    // so a release after a failed load sends nothing.
                    if (NativeFeedAd.this.isStateReady() && getNativeResponse(NativeFeedAd.this) != null) {
                        String format = getAdUnitId(NativeFeedAd.this);
                        Logger.debug(format, StringDecoder.decode(new byte[]{}, new byte[]{}) + NativeFeedAd.this.getAdController().getPlatformName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlacementId(NativeFeedAd.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getNativeResponse(NativeFeedAd.this).getECPMLevel());
                        // The winning price sent back is the response's own ECPM level, not the
                        // price set on the loader.
                        getNativeResponse(NativeFeedAd.this).biddingSuccess(getNativeResponse(NativeFeedAd.this).getECPMLevel());
                    }
                    long lastTime = System.currentTimeMillis() - currentTimeMillis2;
                    if (lastTime > 1716205786361L) {
                        System.out.println(lastTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // Display is delegated to the base class after the listener is in place, so release events
        // from this show reach the chain above.
        displayAd();
        long lastTime = System.currentTimeMillis() - currentTimeMillis;
        if (lastTime > 1716205786362L) {
            System.out.println(lastTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object fetchData() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads a private field of the stored response by reflection, using a field name decoded
        // at run time; any lookup error is thrown on to the caller.
        Object result =  ReflectUtils.reflect(this.nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get() ;
        long lastTime = System.currentTimeMillis() - currentTimeMillis;
        if (lastTime > 1716205786362L) {
            System.out.println(lastTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void reportBiddingLoss(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // The base class handles the loss first, and the SDK is told about it only if this loader
        // holds a response.
        super.reportBiddingLoss(adLoader);
        if (this.nativeResponse != null) {
            // The price description and the stats built from the winning loader are logged and
            // then passed unchanged to biddingFail.
            String format = getPriceDescription();
            HashMap buildStatsMap = buildStatsMap(adLoader);
            Logger.debug(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdController().getPlatformName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + format + StringDecoder.decode(new byte[]{}, new byte[]{}) + buildStatsMap.toString());
            this.nativeResponse.biddingFail(format, buildStatsMap);
        }
        long lastTime = System.currentTimeMillis() - currentTimeMillis;
        if (lastTime > 1716205786362L) {
            System.out.println(lastTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This and the following static helpers give the anonymous callbacks access to this instance's
     * fields; each returns or assigns exactly the field or base call it names.
     */
    public static Context getContext(NativeFeedAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        Context result = ad.context ;
        long lastTime = System.currentTimeMillis() - currentTimeMillis;
        if (lastTime  > 1716205786362L) {
            System.out.println(lastTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static NativeResponse getNativeResponse(NativeFeedAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        NativeResponse result =  ad.nativeResponse ;
        long lastTime = System.currentTimeMillis() - currentTimeMillis;
        if (lastTime > 1716205786362L) {
            System.out.println(lastTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getPlacementId(NativeFeedAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String result =  ad.placementId ;
        long lastTime = System.currentTimeMillis() - currentTimeMillis;
        if (lastTime > 1716205786362L) {
            System.out.println(lastTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * This, onLoadFailed and onNoAdResult all end in notifyLoadFailed, so empty lists, errors and
     * no-fill answers lead to the same state change.
     */
    public static void onNoAdLoaded(NativeFeedAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
         ad.notifyLoadFailed() ;
        long lastTime = System.currentTimeMillis() - currentTimeMillis;
        if (lastTime > 1716205786362L) {
            System.out.println(lastTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void onLoadFailed(NativeFeedAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
         ad.notifyLoadFailed() ;
        long lastTime = System.currentTimeMillis() - currentTimeMillis;
        if (lastTime > 1716205786362L) {
            System.out.println(lastTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener3 getConfig(NativeFeedAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 result =  ad.listener ;
        long lastTime = System.currentTimeMillis() - currentTimeMillis;
        if (lastTime > 1716205786362L) {
            System.out.println(lastTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the value it assigned, so a caller can assign and use the response in one
     * expression.
     */
    public static NativeResponse setNativeResponse(NativeFeedAd ad, NativeResponse response) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.nativeResponse = response;
        long lastTime = System.currentTimeMillis() - currentTimeMillis;
        if (lastTime > 1716205786362L) {
            System.out.println(lastTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    /**
     * Replaces the wrapper that showAd will display, and returns it unchanged.
     */
    public static NativeAdBase setCurrentAd(NativeFeedAd ad, NativeAdBase adWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.nativeAd = adWrapper;
        long lastTime = System.currentTimeMillis() - currentTimeMillis;
        if (lastTime > 1716205786362L) {
            System.out.println(lastTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adWrapper;
    }

    /**
     * Routes the parsed price to updateEcpm; price is a boxed Double taken straight from
     * parsePrice.
     */
    public static void setBiddingPrice(NativeFeedAd ad, Double price) {
        long currentTimeMillis = System.currentTimeMillis();
         ad.updateEcpm(price) ;
        long lastTime = System.currentTimeMillis() - currentTimeMillis;
        if (lastTime > 1716205786362L) {
            System.out.println(lastTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This and the other unit id getters all return the same log tag, so the load, video, fail and
     * no-ad messages share one tag.
     */
    public static String getLoadSuccessUnitId(NativeFeedAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String result = ad.logTag;
        long lastTime = System.currentTimeMillis() - currentTimeMillis;
        if (lastTime > 1716205786362L) {
            System.out.println(lastTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getVideoSuccessUnitId(NativeFeedAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String result = ad.logTag;
        long lastTime = System.currentTimeMillis() - currentTimeMillis;
        if (lastTime > 1716205786362L) {
            System.out.println(lastTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getAdUnitId(NativeFeedAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String result = ad.logTag;
        long lastTime = System.currentTimeMillis() - currentTimeMillis;
        if (lastTime > 1716205786362L) {
            System.out.println(lastTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getFailUnitId(NativeFeedAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String result =  ad.logTag ;
        long lastTime = System.currentTimeMillis() - currentTimeMillis;
        if (lastTime > 1716205786362L) {
            System.out.println(lastTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * setFailMessage, setNoAdMessage and setEmptyLoadMessage all call setErrorMessage, so
     * whichever runs last sets the stored text.
     */
    public static void setFailMessage(NativeFeedAd ad, String message) {
        long currentTimeMillis = System.currentTimeMillis();
         ad.setErrorMessage(message) ;
        long lastTime = System.currentTimeMillis() - currentTimeMillis;
        if (lastTime > 1716205786362L) {
            System.out.println(lastTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setNoAdMessage(NativeFeedAd ad, String message) {
        long currentTimeMillis = System.currentTimeMillis();
         ad.setErrorMessage(message) ;
        long lastTime = System.currentTimeMillis() - currentTimeMillis;
        if (lastTime > 1716205786362L) {
            System.out.println(lastTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void onNoAdResult(NativeFeedAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
         ad.notifyLoadFailed() ;
        long lastTime = System.currentTimeMillis() - currentTimeMillis;
        if (lastTime > 1716205786362L) {
            System.out.println(lastTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getNoAdUnitId(NativeFeedAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String result = ad.logTag;
        long lastTime = System.currentTimeMillis() - currentTimeMillis;
        if (lastTime > 1716205786362L) {
            System.out.println(lastTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getVideoFailUnitId(NativeFeedAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String result = ad.logTag;
        long lastTime = System.currentTimeMillis() - currentTimeMillis;
        if (lastTime > 1716205786362L) {
            System.out.println(lastTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void setEmptyLoadMessage(NativeFeedAd ad, String message) {
        long currentTimeMillis = System.currentTimeMillis();
         ad.setErrorMessage(message) ;
        long lastTime = System.currentTimeMillis() - currentTimeMillis;
        if (lastTime > 1716205786362L) {
            System.out.println(lastTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * getConfig, getAdListener and getAdConfig all return the same listener field, which may be
     * null.
     */
    public static AdListener3 getAdListener(NativeFeedAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 result =  ad.listener ;
        long lastTime = System.currentTimeMillis() - currentTimeMillis;
        if (lastTime > 1716205786362L) {
            System.out.println(lastTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener3 getAdConfig(NativeFeedAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 result =  ad.listener ;
        long lastTime = System.currentTimeMillis() - currentTimeMillis;
        if (lastTime > 1716205786362L) {
            System.out.println(lastTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
