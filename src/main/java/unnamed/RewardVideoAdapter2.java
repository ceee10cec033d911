/*
 * Wraps a Baidu RewardVideoAd as a bidding ad loader. loadAd creates the SDK ad with an anonymous
 * listener, configures it, and starts loading. The SDK's load, show, click, reward, skip,
 * completion, close and failure callbacks are forwarded to the adapter's shared listener field and
 * logged under its tag. A loaded ad records its ECPM, a shown ad reports bidding success, and a
 * failed load or download stores an error message and resets the adapter. loadAd must run before
 * showAd or fetchData, because rewardVideoAd is assigned only there; every method also times
 * itself against a threshold held in a local.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * Bidding loader for reward-video placements. It keeps one SDK ad object and reuses the
 * superclass's context, unitId, listener and tag fields, which the callbacks reach through the
 * static accessors near the end of the class.
 */
public class RewardVideoAdapter2 extends BiddingAdLoader {

    /**
     * Null until loadAd runs, and replaced by a fresh SDK ad on every later loadAd call. showAd
     * and fetchData read it unguarded, while reportBiddingFailure and onAdShow check it for null
     * first.
     */
    private RewardVideoAd rewardVideoAd;


    /**
     * Passes every argument straight to the superclass and creates no SDK ad yet, so rewardVideoAd
     * stays null until loadAd.
     */
    public RewardVideoAdapter2(Context context, BaseAdController baseAdController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 adListener, AdSlotState positionManager, String str) {
        super(context, baseAdController, positionConfigItem, adListener, positionManager, str);
    }

    /**
     * Reports availability as true in every case, whether or not an ad has loaded. Callers that
     * need a real readiness check have to rely on isValid or on the load callbacks instead.
     */
    @Override
    public boolean isAvailable() {
        // Each method in this class follows the same pattern: it reads the clock on entry,
        // subtracts that start time after the real work, and prints the elapsed milliseconds only
        // when they exceed the value in j. The value returned is the same whichever branch the
        // print check takes.
        long j = 1716205786368L;
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > j) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return true;
    }

    /**
     * Defers entirely to the superclass's validity check. The only difference from the parent
     * result is the elapsed-time check wrapped around the call.
     */
    @Override
    public boolean isValid() {
        long j = 1716205786369L;
        long currentTimeMillis = System.currentTimeMillis();
        boolean isValid = super.isValid();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > j) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return isValid;
    }

    /**
     * Always identifies this loader as a reward-video source, so code that sorts loaders by source
     * type groups it with other reward-video adapters.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long j = 1716205786368L;
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.REWARD_VIDEO;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > j) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adSourceType;
    }

    /**
     * Builds a new SDK ad on every call, replacing any earlier instance. Load results arrive only
     * later, through the anonymous listener's callbacks, not through a return value.
     */
    @Override
    public void loadAd() {
        long j = 1716205786368L;
        long currentTimeMillis = System.currentTimeMillis();
        // The anonymous listener captures this adapter, and each callback reaches adapter state
        // through the static accessors by passing RewardVideoAdapter2.this. The trailing false is
        // a constructor flag passed straight to the SDK.
        this.rewardVideoAd = new RewardVideoAd(this.context, this.unitId, new RewardVideoAd.RewardVideoAdListener() {
            @Override
            public void onAdClick() {
                long j = 1716205786368L;
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(getClickTag(RewardVideoAdapter2.this), StringDecoder.decode(new byte[0], new byte[0]));
                if (getClickCheck(RewardVideoAdapter2.this) != null) {
                    getClickListener(RewardVideoAdapter2.this).onAdClicked();
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > j) {
                        // Both return paths inside this branch end the callback the same way; the
                        // second elapsed-time block below only runs when the listener was null.
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
                        return;
                    }
                    return;
                }
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis3 > j) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            @Override
            public void onAdClose(float f) {
                long j = 1716205786368L;
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(getLoadTag(RewardVideoAdapter2.this), StringDecoder.decode(new byte[0], new byte[0]));
                if (getCloseCheck(RewardVideoAdapter2.this) != null) {
                    getCloseNotifier(RewardVideoAdapter2.this).notifyClose();
                    getCloseListener(RewardVideoAdapter2.this).onAdClosed();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > j) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            @Override
            public void onAdFailed(String str) {
                long j = 1716205786368L;
                long currentTimeMillis = System.currentTimeMillis();
                Logger.error(getFailTag(RewardVideoAdapter2.this), StringDecoder.decode(new byte[0], new byte[0]) + str);
                // The error message is stored before the reset, so whatever reset clears, the
                // failure reason has already been recorded.
                onLoadFailed(RewardVideoAdapter2.this, str);
                reloadAd(RewardVideoAdapter2.this);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > j) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            @Override
            public void onAdLoaded() {
                long j = 1716205786368L;
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(getLoadedTag(RewardVideoAdapter2.this), StringDecoder.decode(new byte[0], new byte[0]));
                if (isStateReady()) {
                    // The SDK returns the ECPM level as a string; parsePrice turns it into a
                    // Double, and applyEcpm passes that to updateEcpm on this adapter.
                    applyEcpm(RewardVideoAdapter2.this, parsePrice(getRewardVideoAd(RewardVideoAdapter2.this).getECPMLevel()));
                }
                if (getLoadListener(RewardVideoAdapter2.this) != null) {
                    getLoadCallback(RewardVideoAdapter2.this).onAdLoaded();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > j) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            @Override
            public void onAdShow() {
                long j = 1716205786368L;
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(getShowTag(RewardVideoAdapter2.this), StringDecoder.decode(new byte[0], new byte[0]));
                if (getShowListener(RewardVideoAdapter2.this) != null) {
                    getShowCallback(RewardVideoAdapter2.this).onShow();
                }
                if (getRewardVideoAd(RewardVideoAdapter2.this) != null) {
                    Logger.debug(getShowTagCode(RewardVideoAdapter2.this), StringDecoder.decode(new byte[0], new byte[0]) + getController().getPlatformName() + StringDecoder.decode(new byte[0], new byte[0]) + getAdUnitId(RewardVideoAdapter2.this) + StringDecoder.decode(new byte[0], new byte[0]) + getRewardVideoAd(RewardVideoAdapter2.this).getECPMLevel());
                    // The win is reported with the ad's own ECPM level, read twice from the SDK
                    // object, so the reported price matches the one logged just above.
                    getRewardVideoAd(RewardVideoAdapter2.this).biddingSuccess(getRewardVideoAd(RewardVideoAdapter2.this).getECPMLevel());
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > j) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            @Override
            public void onAdSkip(float f) {
                long j = 1716205786368L;
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(getSkipTag(RewardVideoAdapter2.this), StringDecoder.decode(new byte[0], new byte[0]));
                if (getSkipCallback(RewardVideoAdapter2.this) != null) {
                    getSkipListener(RewardVideoAdapter2.this).onSkippedVideo();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > j) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            @Override
            public void onRewardVerify(boolean z) {
                long j = 1716205786368L;
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(getRewardVerifyTag(RewardVideoAdapter2.this), StringDecoder.decode(new byte[0], new byte[0]) + z);
                if (getRewardVerifyListener(RewardVideoAdapter2.this) != null) {
                    if (z) {
                        Logger.info(getRewardTag(RewardVideoAdapter2.this), StringDecoder.decode(new byte[0], new byte[0]));
                        getRewardListener(RewardVideoAdapter2.this).onReward();
                    } else {
                        ((AdListener3) getErrorCallback(RewardVideoAdapter2.this)).onError(new KeyValueInfo(-500, StringDecoder.decode(new byte[0], new byte[0])));
                    }
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > j) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
                        return;
                    }
                    return;
                }
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis3 > j) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long j = 1716205786368L;
                long currentTimeMillis = System.currentTimeMillis();
                Logger.error(getLogTag(RewardVideoAdapter2.this), StringDecoder.decode(new byte[0], new byte[0]));
                onDownloadFailed(RewardVideoAdapter2.this, StringDecoder.decode(new byte[0], new byte[0]));
                // Resets the adapter after storing the message, matching the order used in
                // onAdFailed.
                retryLoad(RewardVideoAdapter2.this);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > j) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long j = 1716205786368L;
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(getDownloadTag(RewardVideoAdapter2.this), StringDecoder.decode(new byte[0], new byte[0]));
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > j) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            @Override
            public void playCompletion() {
                long j = 1716205786368L;
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(getCompletionTag(RewardVideoAdapter2.this), StringDecoder.decode(new byte[0], new byte[0]));
                if (getCompletionCheck(RewardVideoAdapter2.this) != null) {
                    getCompletionListener(RewardVideoAdapter2.this).onComplete();
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > j) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
                        return;
                    }
                    return;
                }
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis3 > j) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }
        }, false);
        // The app id comes from the bootstrap configuration at load time, so a change to that
        // configuration affects the next loadAd call.
        this.rewardVideoAd.setAppSid(AppBootstrap.getAppConfig().getAppIdValue());
        this.rewardVideoAd.setDownloadAppConfirmPolicy(3);
        this.rewardVideoAd.setUserId(getUserId());
        // Each setting is applied before load, so the request that load sends carries the app id,
        // download policy, user id, extra info and request parameters. buildExtraInfo is called
        // with true.
        this.rewardVideoAd.setExtraInfo(buildExtraInfo(true));
        this.rewardVideoAd.setRequestParameters(buildRequestParameters().build());
        // Starts the asynchronous request; success or failure comes back through onAdLoaded or
        // onAdFailed on the listener built above.
        this.rewardVideoAd.load();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > j) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long j = 1716205786369L;
        long currentTimeMillis = System.currentTimeMillis();
        this.rewardVideoAd.show();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > j) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public Object fetchData() throws Throwable {
        long j = 1716205786368L;
        long currentTimeMillis = System.currentTimeMillis();
        // Reads a field of an inner object held by the SDK ad via reflection
        Object object = ReflectUtils.reflect((Object) ReflectUtils.reflect(this.rewardVideoAd).field(StringDecoder.decode(new byte[0], new byte[0])).get()).field(StringDecoder.decode(new byte[0], new byte[0])).get();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > j) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return object;
    }

    @Override
    public void reportBiddingFailure(AdLoader adLoader) {
        long j = 1716205786368L;
        long currentTimeMillis = System.currentTimeMillis();
        super.reportBiddingFailure(adLoader);
        // Before loadAd creates the SDK ad, only the superclass part runs, and nothing is reported
        // to the SDK.
        if (this.rewardVideoAd != null) {
            String priceDescription = getPriceDescription();
            HashMap buildStatsMap = buildStatsMap(adLoader);
            Logger.debug(this.tag, StringDecoder.decode(new byte[0], new byte[0]) + getController().getPlatformName() + StringDecoder.decode(new byte[0], new byte[0]) + this.unitId + StringDecoder.decode(new byte[0], new byte[0]) + priceDescription + StringDecoder.decode(new byte[0], new byte[0]) + buildStatsMap.toString());
            // The same price string and map instance that were just logged are handed to the SDK,
            // so the log matches what was reported.
            this.rewardVideoAd.biddingFail(priceDescription, buildStatsMap);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > j) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Static bridge used by onAdLoaded: it stores the parsed ECPM on the given adapter through
     * updateEcpm. A null Double is passed through unchanged.
     */
    public static void applyEcpm(RewardVideoAdapter2 rewardVideoAdapter2, Double d) {
        long j = 1716205786369L;
        long currentTimeMillis = System.currentTimeMillis();
        rewardVideoAdapter2.updateEcpm(d);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > j) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Used by onVideoDownloadFailed to store an error message; its body matches onLoadFailed.
     */
    public static void onDownloadFailed(RewardVideoAdapter2 rewardVideoAdapter2, String str) {
        long j = 1716205786369L;
        long currentTimeMillis = System.currentTimeMillis();
        rewardVideoAdapter2.setErrorMessage(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > j) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Used by onAdFailed to store the SDK's failure reason as the adapter's error message.
     */
    public static void onLoadFailed(RewardVideoAdapter2 rewardVideoAdapter2, String str) {
        long j = 1716205786369L;
        long currentTimeMillis = System.currentTimeMillis();
        rewardVideoAdapter2.setErrorMessage(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > j) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Resets the given adapter after a load failure; it does the same thing as retryLoad.
     */
    public static void reloadAd(RewardVideoAdapter2 rewardVideoAdapter2) {
        long j = 1716205786369L;
        long currentTimeMillis = System.currentTimeMillis();
        rewardVideoAdapter2.reset();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > j) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Resets the given adapter after a video download failure; callers can use either this or
     * reloadAd to the same effect.
     */
    public static void retryLoad(RewardVideoAdapter2 rewardVideoAdapter2) {
        long j = 1716205786369L;
        long currentTimeMillis = System.currentTimeMillis();
        rewardVideoAdapter2.reset();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > j) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * From here, each AdListener3 accessor returns the adapter's listener field unchanged. Because
     * they all read the same field, a callback may null-check through one accessor and call
     * through another without the result changing between the two reads, unless listener is
     * reassigned in between.
     */
    public static AdListener3 getSkipListener(RewardVideoAdapter2 rewardVideoAdapter2) {
        long j = 1716205786369L;
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener3 = rewardVideoAdapter2.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > j) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adListener3;
    }

    /**
     * Read by onAdClick only to test whether a listener is present before the click is forwarded.
     */
    public static AdListener3 getClickCheck(RewardVideoAdapter2 rewardVideoAdapter2) {
        long j = 1716205786369L;
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener3 = rewardVideoAdapter2.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > j) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adListener3;
    }

    public static AdListener3 getRewardListener(RewardVideoAdapter2 rewardVideoAdapter2) {
        long j = 1716205786369L;
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener3 = rewardVideoAdapter2.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > j) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adListener3;
    }

    public static AdListener3 getLoadListener(RewardVideoAdapter2 rewardVideoAdapter2) {
        long j = 1716205786369L;
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener3 = rewardVideoAdapter2.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > j) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adListener3;
    }

    public static AdListener3 getCompletionListener(RewardVideoAdapter2 rewardVideoAdapter2) {
        long j = 1716205786369L;
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener3 = rewardVideoAdapter2.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > j) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adListener3;
    }

    /**
     * Read by onRewardVerify for its presence check; when it returns null, neither onReward nor
     * onError is called.
     */
    public static AdListener3 getRewardVerifyListener(RewardVideoAdapter2 rewardVideoAdapter2) {
        long j = 1716205786369L;
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener3 = rewardVideoAdapter2.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > j) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adListener3;
    }

    public static AdListener3 getCloseNotifier(RewardVideoAdapter2 rewardVideoAdapter2) {
        long j = 1716205786369L;
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener3 = rewardVideoAdapter2.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > j) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adListener3;
    }

    public static AdListener3 getCloseListener(RewardVideoAdapter2 rewardVideoAdapter2) {
        long j = 1716205786369L;
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener3 = rewardVideoAdapter2.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > j) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adListener3;
    }

    public static AdListener3 getClickListener(RewardVideoAdapter2 rewardVideoAdapter2) {
        long j = 1716205786369L;
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener3 = rewardVideoAdapter2.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > j) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adListener3;
    }

    /**
     * Returns the listener for the failed-verification path, where onRewardVerify casts it to
     * AdListener3 before calling onError.
     */
    public static AdListener3 getErrorCallback(RewardVideoAdapter2 rewardVideoAdapter2) {
        long j = 1716205786369L;
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener3 = rewardVideoAdapter2.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > j) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adListener3;
    }

    public static AdListener3 getCompletionCheck(RewardVideoAdapter2 rewardVideoAdapter2) {
        long j = 1716205786369L;
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener3 = rewardVideoAdapter2.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > j) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adListener3;
    }

    public static AdListener3 getSkipCallback(RewardVideoAdapter2 rewardVideoAdapter2) {
        long j = 1716205786369L;
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener3 = rewardVideoAdapter2.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > j) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adListener3;
    }

    public static AdListener3 getShowListener(RewardVideoAdapter2 rewardVideoAdapter2) {
        long j = 1716205786369L;
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener3 = rewardVideoAdapter2.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > j) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adListener3;
    }

    public static AdListener3 getShowCallback(RewardVideoAdapter2 rewardVideoAdapter2) {
        long j = 1716205786369L;
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener3 = rewardVideoAdapter2.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > j) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adListener3;
    }

    /**
     * Each String accessor from here up to getRewardVerifyTag returns the adapter's tag field. The
     * callbacks use them as the log tag, so every log line from one adapter shares a single tag.
     */
    public static String getClickTag(RewardVideoAdapter2 rewardVideoAdapter2) {
        long j = 1716205786369L;
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdapter2.tag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > j) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    public static String getLogTag(RewardVideoAdapter2 rewardVideoAdapter2) {
        long j = 1716205786369L;
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdapter2.tag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > j) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    public static String getFailTag(RewardVideoAdapter2 rewardVideoAdapter2) {
        long j = 1716205786369L;
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdapter2.tag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > j) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    public static String getLoadTag(RewardVideoAdapter2 rewardVideoAdapter2) {
        long j = 1716205786369L;
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdapter2.tag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > j) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    public static String getLoadedTag(RewardVideoAdapter2 rewardVideoAdapter2) {
        long j = 1716205786369L;
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdapter2.tag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > j) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    /**
     * Supplies the log tag for the bid-success debug line written in onAdShow.
     */
    public static String getShowTagCode(RewardVideoAdapter2 rewardVideoAdapter2) {
        long j = 1716205786369L;
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdapter2.tag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > j) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    public static String getShowTag(RewardVideoAdapter2 rewardVideoAdapter2) {
        long j = 1716205786369L;
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdapter2.tag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > j) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    public static String getCompletionTag(RewardVideoAdapter2 rewardVideoAdapter2) {
        long j = 1716205786369L;
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdapter2.tag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > j) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    public static String getRewardTag(RewardVideoAdapter2 rewardVideoAdapter2) {
        long j = 1716205786369L;
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdapter2.tag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > j) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    public static String getDownloadTag(RewardVideoAdapter2 rewardVideoAdapter2) {
        long j = 1716205786369L;
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdapter2.tag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > j) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    public static String getSkipTag(RewardVideoAdapter2 rewardVideoAdapter2) {
        long j = 1716205786369L;
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdapter2.tag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > j) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    public static String getRewardVerifyTag(RewardVideoAdapter2 rewardVideoAdapter2) {
        long j = 1716205786369L;
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdapter2.tag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > j) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    /**
     * Returns the listener that onAdLoaded notifies after any ECPM has been stored;
     * getLoadListener, used for the null check, returns the same field.
     */
    public static AdListener3 getLoadCallback(RewardVideoAdapter2 rewardVideoAdapter2) {
        long j = 1716205786369L;
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener3 = rewardVideoAdapter2.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > j) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adListener3;
    }

    /**
     * Read by onAdClose to decide whether notifyClose and onAdClosed run at all.
     */
    public static AdListener3 getCloseCheck(RewardVideoAdapter2 rewardVideoAdapter2) {
        long j = 1716205786369L;
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener3 = rewardVideoAdapter2.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > j) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adListener3;
    }

    /**
     * Returns the unit id that loadAd passed to the SDK ad; onAdShow uses it only in its debug
     * log.
     */
    public static String getAdUnitId(RewardVideoAdapter2 rewardVideoAdapter2) {
        long j = 1716205786369L;
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdapter2.unitId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > j) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    /**
     * Returns the current SDK ad, which is null before loadAd. onAdShow checks the result for
     * null, but onAdLoaded calls getECPMLevel on it directly, relying on loadAd having assigned it
     * before any callback arrives.
     */
    public static RewardVideoAd getRewardVideoAd(RewardVideoAdapter2 rewardVideoAdapter2) {
        long j = 1716205786369L;
        long currentTimeMillis = System.currentTimeMillis();
        RewardVideoAd rewardVideoAd = rewardVideoAdapter2.rewardVideoAd;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > j) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return rewardVideoAd;
    }
}
