/*
 * Loads and shows an ExpressInterstitialAd for one placement as a bidding loader. loadAd builds a
 * fresh ad, sets the app sid, attaches an anonymous listener and request parameters, then starts
 * the request; showAd later shows it only if it is ready. The listener logs each SDK event under
 * logTag and passes click, close, exposure and load events to the loader's shared listener field.
 * Failure and no-ad callbacks record the error and then call loadNext. The static helpers at the
 * bottom only read logTag, listener or expressAd from a given loader, or forward to its own
 * methods, for use inside the anonymous listener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * 插屏广告加载器，仅支持插屏类型
 */
public class BannerAdLoader extends BiddingAdLoader {
    
    /**
     * 插屏广告对象
     */
    private ExpressInterstitialAd expressAd;

    /**
     * @param context        上下文
     * @param controller     调度器
     * @param config         配置
     * @param listener       广告事件监听器
     * @param adSlotState    广告位状态
     * @param placementId    广告位ID
     */
    public BannerAdLoader(Context context, BaseAdController controller, PositionConfigBean.PositionConfigItem config, AdListener3 listener,
                          AdSlotState adSlotState, String placementId) {
        // All state (context, placementId, listener, logTag) lives in the parent; no ad object
        // exists until loadAd runs.
        super(context, controller, config, listener, adSlotState, placementId);
    }
    
    /**
     * Validity is decided wholly by the parent; this override adds only the timing wrapper.
     */
    @Override
    public boolean isValid() {
        long startTime = System.currentTimeMillis();
        boolean valid = super.isValid();
        long elapsed = System.currentTimeMillis() - startTime;
        // Every method except the constructor times its own body with currentTimeMillis and prints
        // only past this fixed limit, so the check never changes the returned value.
        if (elapsed > 1716205786348L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return valid;
    }

    /**
     * Returns INTERACTION for every instance, whatever the config, which matches the
     * ExpressInterstitialAd that loadAd creates.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.INTERACTION;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786348L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * Each call replaces expressAd with a new instance, so a ready ad from an earlier call is no
     * longer reachable through this loader or by showAd.
     */
    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        expressAd = new ExpressInterstitialAd(context, placementId);
        // The app sid comes from the global app config, not from the per-placement config passed
        // to the constructor.
        expressAd.setAppSid(AppBootstrap.getAppConfig().getAppIdValue());
        // The listener is attached before setRequestParameters and load, so callbacks from this
        // request reach it.
        expressAd.setLoadListener(new ExpressInterstitialListener() {
            
            // Cache failure is only logged: no error is recorded, no listener is called and
            // loadNext is not triggered.
            @Override
            public void onAdCacheFailed() {
                long startTime = System.currentTimeMillis();
                Logger.info(getCacheFailedKey(BannerAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205786347L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Cache success is only logged; the listener's onAdLoaded is sent from
            // onVideoDownloadSuccess, not here.
            @Override
            public void onAdCacheSuccess() {
                long startTime = System.currentTimeMillis();
                Logger.info(getCacheSuccessKey(BannerAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205786347L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClick() {
                long startTime = System.currentTimeMillis();
                Logger.info(getClickKey(BannerAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // hasClickListener and getListenerForClick both return the same listener field, so
                // the null check guards the exact reference that is called.
                if (hasClickListener(BannerAdLoader.this) != null)
                    getListenerForClick(BannerAdLoader.this).onAdClicked();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205786347L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClose() {
                long startTime = System.currentTimeMillis();
                Logger.info(getCloseKey(BannerAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Same pattern as clicks: getListenerForClose and getListenerForClosed read one
                // field, so onAdClosed never runs on null.
                if (getListenerForClose(BannerAdLoader.this)!= null)
                    getListenerForClosed(BannerAdLoader.this).onAdClosed();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205786347L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Load errors go through two steps in order: recordLoadFailure stores code and msg,
            // then loadNext moves on. For code 3002 the sequence is recordLoadFailure(3002, msg)
            // and then loadNext().
            @Override
            public void onAdFailed(int code, String msg) {
                long startTime = System.currentTimeMillis();
                Logger.info(getFailedKey(BannerAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // recordLoadFailure runs before loadNext, so by the time the next load starts this
                // attempt's failure is already stored.
                handleAdFailure(BannerAdLoader.this, code, msg);
                retryAfterFailure(BannerAdLoader.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205786347L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Exposure is forwarded to the host as onAdShowed, guarded on the same listener field
            // it calls.
            @Override
            public void onADExposed() {
                long startTime = System.currentTimeMillis();
                Logger.info(getExposedKey(BannerAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (hasExposureListener(BannerAdLoader.this) != null)
                    getListenerForExposure(BannerAdLoader.this).onAdShowed();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205786347L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // An exposure failure is reported with code -100, the same code showAd uses when the
            // ad is not ready; nothing is logged and no reload happens.
            @Override
            public void onADExposureFailed() {
                long startTime = System.currentTimeMillis();
                reportError(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205786348L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            
            // Load completion is only logged here; the host is told the ad loaded in
            // onVideoDownloadSuccess.
            @Override
            public void onADLoaded() {
                long startTime = System.currentTimeMillis();
                Logger.info(getLoadedKey(BannerAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205786347L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                Logger.info(getLpClosedKey(BannerAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205786348L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // No-fill follows the same path as onAdFailed: record the code and message, then
            // loadNext.
            @Override
            public void onNoAd(int code, String msg) {
                long startTime = System.currentTimeMillis();
                Logger.info(getNoAdKey(BannerAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                handleNoAdResult(BannerAdLoader.this, code, msg);
                retryAfterNoAd(BannerAdLoader.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205786347L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // A failed video download is logged only; it does not record a failure or call
            // loadNext, so no retry starts from here.
            @Override
            @Deprecated
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                Logger.info(getVideoFailedKey(BannerAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205786348L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // This callback is the point where the host receives onAdLoaded, and where the bid
            // price is taken from the ad.
            @Override
            @Deprecated
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                // Price is read only when isStateReady holds; otherwise the listener is still
                // notified but no eCPM is stored.
                if (isStateReady()) {
                    // getECPMLevel yields a string that parsePrice turns into a double; reportEcpm
                    // takes a Double, so the value is boxed before updateEcpm stores it.
                    double ecpmPrice = parsePrice(getExpressAd(BannerAdLoader.this).getECPMLevel());
                    reportEcpm(BannerAdLoader.this, ecpmPrice);
                }
                // The log line and onAdLoaded both sit inside this check, so with no listener
                // neither runs.
                if (getLoadedListener(BannerAdLoader.this) != null) {
                    Logger.info(getVideoSuccessKey(BannerAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    getListenerForLoaded(BannerAdLoader.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205786348L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // Parameters come from the parent's buildRequestParameters builder and must be set before
        // load() for the request to use them.
        expressAd.setRequestParameters(buildRequestParameters().build());
        expressAd.load();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786348L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Must follow a loadAd whose ad has become ready; with no ad or an ad not yet ready it reports
     * error -100 instead of showing.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // The null check comes first, so isReady is never called when loadAd has not run.
        if (expressAd != null && expressAd.isReady()) {
            expressAd.show(activity);
        } else {
            reportError(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786348L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads a field of expressAd by reflection, then a field of that field's value, and returns
     * it; any reflection failure is thrown to the caller.
     */
    @Override
    public Object fetchData() throws Throwable {
        long startTime = System.currentTimeMillis();
        // The outer reflect wraps the result of the inner get, so both field lookups must succeed
        // for a value to be returned.
        Object result = ReflectUtils
                .reflect((Object) ReflectUtils.reflect(expressAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786348L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    /**
     * The parent's bidding-failure handling always runs first; the SDK is told only when an ad
     * object exists.
     */
    @Override
    public void reportBiddingFailure(AdLoader reason) {
        long startTime = System.currentTimeMillis();
        super.reportBiddingFailure(reason);
        // Before loadAd there is no ad, so only the parent's handling runs and biddingFail is
        // skipped.
        if (expressAd != null) {
            // The price description and stats map are built once and used for both the debug log
            // and the biddingFail call, so the log shows what the SDK was sent.
            String description = getPriceDescription();
            HashMap statsMap = buildStatsMap(reason);
            Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    getAdSlotState().getListener() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    description + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    statsMap.toString());
            // biddingFail gets the same description string and HashMap that were just logged.
            expressAd.biddingFail(description, statsMap);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786348L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Static bridge so the anonymous listener can call updateEcpm on the given loader; a null
     * ecpmPrice is passed straight through.
     */
    public static void reportEcpm(BannerAdLoader bannerAdLoader, Double ecpmPrice) {
        long startTime = System.currentTimeMillis();
        bannerAdLoader.updateEcpm(ecpmPrice);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786349L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the loader's current ad, which is whatever loadAd last created, or null before the
     * first load.
     */
    public static ExpressInterstitialAd getExpressAd(BannerAdLoader bannerAdLoader) {
        long startTime = System.currentTimeMillis();
        ExpressInterstitialAd ad = bannerAdLoader.expressAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786349L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Like the other ...Key helpers, returns the loader's logTag, so every Logger.info call in the
     * listener logs under the same tag.
     */
    public static String getLpClosedKey(BannerAdLoader bannerAdLoader) {
        long startTime = System.currentTimeMillis();
        String tag = bannerAdLoader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786349L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the shared listener field; the listener calls this for the null check and
     * getListenerForLoaded for the call itself.
     */
    public static AdListener3 getLoadedListener(BannerAdLoader bannerAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener3 adListener = bannerAdLoader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786349L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getFailedKey(BannerAdLoader bannerAdLoader) {
        long startTime = System.currentTimeMillis();
        String tag = bannerAdLoader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786348L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Starts the next load after an SDK failure by calling loadNext; it records nothing itself.
     */
    public static void retryAfterFailure(BannerAdLoader bannerAdLoader) {
        long startTime = System.currentTimeMillis();
        bannerAdLoader.loadNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786348L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the SDK error code and message on the loader through recordLoadFailure.
     */
    public static void handleAdFailure(BannerAdLoader bannerAdLoader, int code, String msg) {
        long startTime = System.currentTimeMillis();
        bannerAdLoader.recordLoadFailure(code, msg);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786348L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getCacheFailedKey(BannerAdLoader bannerAdLoader) {
        long startTime = System.currentTimeMillis();
        String tag = bannerAdLoader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786348L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Same as handleAdFailure but called for no-fill; both end in recordLoadFailure with the SDK's
     * code and message.
     */
    public static void handleNoAdResult(BannerAdLoader bannerAdLoader, int code, String msg) {
        long startTime = System.currentTimeMillis();
        bannerAdLoader.recordLoadFailure(code, msg);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786349L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getCloseKey(BannerAdLoader bannerAdLoader) {
        long startTime = System.currentTimeMillis();
        String tag = bannerAdLoader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786348L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getLoadedKey(BannerAdLoader bannerAdLoader) {
        long startTime = System.currentTimeMillis();
        String tag = bannerAdLoader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786348L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getVideoFailedKey(BannerAdLoader bannerAdLoader) {
        long startTime = System.currentTimeMillis();
        String tag = bannerAdLoader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786349L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Every AdListener3 helper here returns the same listener field; they differ only in which
     * callback uses them.
     */
    public static AdListener3 getListenerForExposure(BannerAdLoader bannerAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener3 adListener = bannerAdLoader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786349L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Called after a no-fill; like retryAfterFailure it only calls loadNext.
     */
    public static void retryAfterNoAd(BannerAdLoader bannerAdLoader) {
        long startTime = System.currentTimeMillis();
        bannerAdLoader.loadNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786349L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Despite returning the listener rather than a boolean, callers use it as a presence test by
     * comparing the result with null.
     */
    public static AdListener3 hasExposureListener(BannerAdLoader bannerAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener3 adListener = bannerAdLoader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786349L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener3 getListenerForClose(BannerAdLoader bannerAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener3 adListener = bannerAdLoader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786348L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns logTag for the onVideoDownloadSuccess log line, which is written only when a
     * listener is present.
     */
    public static String getVideoSuccessKey(BannerAdLoader bannerAdLoader) {
        long startTime = System.currentTimeMillis();
        String tag = bannerAdLoader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786349L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getCacheSuccessKey(BannerAdLoader bannerAdLoader) {
        long startTime = System.currentTimeMillis();
        String tag = bannerAdLoader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786348L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener3 hasClickListener(BannerAdLoader bannerAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener3 adListener = bannerAdLoader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786348L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener3 getListenerForClick(BannerAdLoader bannerAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener3 adListener = bannerAdLoader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786348L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Read after getLoadedListener has already found the field non-null; the two calls read the
     * same field.
     */
    public static AdListener3 getListenerForLoaded(BannerAdLoader bannerAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener3 adListener = bannerAdLoader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786349L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getExposedKey(BannerAdLoader bannerAdLoader) {
        long startTime = System.currentTimeMillis();
        String tag = bannerAdLoader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786349L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getNoAdKey(BannerAdLoader bannerAdLoader) {
        long startTime = System.currentTimeMillis();
        String tag = bannerAdLoader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786348L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener3 getListenerForClosed(BannerAdLoader bannerAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener3 adListener = bannerAdLoader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786348L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns logTag for the click log line, which is written before the listener check so clicks
     * are logged even with no listener.
     */
    public static String getClickKey(BannerAdLoader bannerAdLoader) {
        long startTime = System.currentTimeMillis();
        String tag = bannerAdLoader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786348L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }
}
