/*
 * Loads, prices and shows a reward-video ad through the mobads RewardVideoAd API as a subclass of
 * BiddingAdLoader. loadAd builds the RewardVideoAd with an anonymous listener, configures it and
 * starts the request. From then on the SDK drives the flow through callbacks: clicks, shows,
 * skips, closes and completions go to the shared AdListener3 in the inherited listener field,
 * while failures become an error message plus notifyLoadFailed. The loaded notification is raised
 * only from onVideoDownloadSuccess, after the bid price has been set from the ad's eCPM level. The
 * static helpers give the callbacks the inherited listener, logTag and codeId and the
 * rewardVideoAd field; showAd and fetchData need loadAd to have run first.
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
 * 百度激励广告
 */
public class ContentAdLoader extends BiddingAdLoader {

    /**
     * Created anew by every loadAd call and read by showAd, fetchData, onBiddingFailed and the
     * callbacks; it stays null until the first loadAd, so those readers depend on that order.
     */
    private RewardVideoAd rewardVideoAd;

    /**
     * Passes every argument unchanged to BiddingAdLoader and creates no SDK object; the ad itself
     * is built later in loadAd.
     */
    public ContentAdLoader(Context context, BaseAdController controller, PositionConfigBean.PositionConfigItem adConfig, AdListener3 listener, AdSlotState slotState, String adId) {
        super(context, controller, adConfig, listener, slotState, adId);
    }

    /**
     * Returns exactly what BiddingAdLoader.isValid reports; the surrounding elapsed-time check
     * only prints when the measured span exceeds its fixed threshold and never changes the result.
     */
    @Override public boolean isValid() {
        long j = System.currentTimeMillis();
        boolean z = super.isValid();
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1716205786350L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Always reports REWARD_VIDEO, whatever state the loader is in.
     */
    @Override public AdSourceType getAdSourceType() {
        long j = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.REWARD_VIDEO;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1716205786350L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    /**
     * Builds a new RewardVideoAd bound to the application context rather than an Activity, then
     * sets the app id, download policy, user id, extra info and request parameters before load();
     * these setters sit between construction and load() so the request carries them. Results
     * arrive asynchronously through the listener below, not through a return value.
     */
    @Override
    public void loadAd() {
        long j = System.currentTimeMillis();
        // The trailing false is passed straight to the SDK constructor along with codeId from the
        // base class and the anonymous listener that holds all outcome handling.
        rewardVideoAd = new RewardVideoAd(AppUtils3.getApplication(), codeId, new RewardVideoAd.RewardVideoAdListener() {
            // Logs the click under logTag and forwards it to the shared listener as onAdClicked.
            @Override
            public void onAdClick() {
                long j = System.currentTimeMillis();
                Logger.info(ContentAdLoader.getClickAdId(ContentAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The null check and the call each read the same listener field through a separate
                // helper, so the callback is skipped when no listener was supplied.
                if (ContentAdLoader.getClickListenerRef(ContentAdLoader.this) != null) {
                    ContentAdLoader.getClickListener(ContentAdLoader.this).onAdClicked();
                }
                long j2 = System.currentTimeMillis() - j;
                if (j2 > 1716205786349L) {
                    System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The float argument is ignored; the close is only logged and forwarded as onAdClosed.
            @Override
            public void onAdClose(float f) {
                long j = System.currentTimeMillis();
                Logger.info(ContentAdLoader.getCloseAdId(ContentAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (ContentAdLoader.getCloseListenerRef(ContentAdLoader.this) != null) {
                    ContentAdLoader.getCloseListener(ContentAdLoader.this).onAdClosed();
                }
                long j2 = System.currentTimeMillis() - j;
                if (j2 > 1716205786349L) {
                    System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // A failed request ends the attempt: the SDK message is logged, stored as the error
            // message and the base class is told the load failed.
            @Override
            public void onAdFailed(String str) {
                long j = System.currentTimeMillis();
                Logger.error(ContentAdLoader.getFailedAdId(ContentAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                // The error is stored before notifyLoadFailed runs, so anything that reacts to the
                // failure can already read the message.
                ContentAdLoader.setLastError(ContentAdLoader.this, str);
                // Despite its name, destroyAd only calls notifyLoadFailed; the RewardVideoAd
                // object is not released here.
                ContentAdLoader.destroyAd(ContentAdLoader.this);
                long j2 = System.currentTimeMillis() - j;
                if (j2 > 1716205786349L) {
                    System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Only logs; the listener is not told the ad is loaded at this point, because that
            // waits for onVideoDownloadSuccess.
            @Override
            public void onAdLoaded() {
                long j = System.currentTimeMillis();
                Logger.info(ContentAdLoader.getLoadedAdId(ContentAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long j2 = System.currentTimeMillis() - j;
                if (j2 > 1716205786349L) {
                    System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Forwards the show to the listener first, then reports a bidding win to the SDK using
            // the ad's own eCPM level as the price.
            @Override
            public void onAdShow() {
                long j = System.currentTimeMillis();
                Logger.info(ContentAdLoader.getShowAdId(ContentAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (ContentAdLoader.getShowListenerRef(ContentAdLoader.this) != null) {
                    ContentAdLoader.getShowListener(ContentAdLoader.this).onAdShowed();
                }
                // Guards against the field being null before the eCPM level is read and passed to
                // biddingSuccess.
                if (ContentAdLoader.getRewardVideoAd(ContentAdLoader.this) != null) {
                    Logger.debug(ContentAdLoader.getShowLogId(ContentAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + ContentAdLoader.this.getSlotState().getListener() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ContentAdLoader.getCodeId(ContentAdLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + ContentAdLoader.getRewardVideoAd(ContentAdLoader.this).getECPMLevel());
                    // The same getECPMLevel value that the debug line above logs is the one handed
                    // to biddingSuccess.
                    ContentAdLoader.getRewardVideoAd(ContentAdLoader.this).biddingSuccess(ContentAdLoader.getRewardVideoAd(ContentAdLoader.this).getECPMLevel());
                }
                long j2 = System.currentTimeMillis() - j;
                if (j2 > 1716205786349L) {
                    System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The float argument is ignored; the skip is logged and forwarded as onSkippedVideo.
            @Override
            public void onAdSkip(float f) {
                long j = System.currentTimeMillis();
                Logger.info(ContentAdLoader.getSkipAdId(ContentAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (ContentAdLoader.getSkipListenerRef(ContentAdLoader.this) != null) {
                    ContentAdLoader.getSkipListener(ContentAdLoader.this).onSkippedVideo();
                }
                long j2 = System.currentTimeMillis() - j;
                if (j2 > 1716205786350L) {
                    System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Takes no action on the verification flag; only the timing check runs, so reward
            // results are not forwarded to the listener.
            @Override
            public void onRewardVerify(boolean z) {
                long j = System.currentTimeMillis();
                long j2 = System.currentTimeMillis() - j;
                if (j2 > 1716205786350L) {
                    System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Handled like onAdFailed, except the stored error message is the fixed decoded string
            // rather than an SDK-supplied one.
            @Override
            public void onVideoDownloadFailed() {
                long j = System.currentTimeMillis();
                Logger.error(ContentAdLoader.getDownloadFailAdId(ContentAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                ContentAdLoader.setDownloadError(ContentAdLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Like destroyAd, this only calls notifyLoadFailed.
                ContentAdLoader.destroyAdAfterDownloadFailure(ContentAdLoader.this);
                long j2 = System.currentTimeMillis() - j;
                if (j2 > 1716205786349L) {
                    System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Marks the point where the ad counts as loaded: the bid price is set when
            // isStateReady holds, and the listener's onAdLoaded is called afterwards.
            @Override
            public void onVideoDownloadSuccess() {
                long j = System.currentTimeMillis();
                Logger.info(ContentAdLoader.getDownloadSuccessAdId(ContentAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // When isStateReady is false the price step is skipped, yet the listener below is
                // still notified.
                if (ContentAdLoader.this.isStateReady()) {
                        // parsePrice in the base class turns the eCPM level string into a double;
                        // that double is boxed into the Double that applyBiddingPrice takes.
                        double parsePrice = ContentAdLoader.this.parsePrice(ContentAdLoader.getRewardVideoAd(ContentAdLoader.this).getECPMLevel());
                        ContentAdLoader.applyBiddingPrice(ContentAdLoader.this, parsePrice);

                }
                // Runs after the price step, so a listener reacting to onAdLoaded sees a price
                // already set whenever the ready check passed.
                if (ContentAdLoader.getLoadedListenerRef(ContentAdLoader.this) != null) {
                    ContentAdLoader.getLoadedListener(ContentAdLoader.this).onAdLoaded();
                }
                long j2 = System.currentTimeMillis() - j;
                if (j2 > 1716205786349L) {
                    System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Forwards the end of playback to the listener as onVideoFinish.
            @Override
            public void playCompletion() {
                long j = System.currentTimeMillis();
                Logger.info(ContentAdLoader.getCompletionAdId(ContentAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (ContentAdLoader.getCompletionListenerRef(ContentAdLoader.this) != null) {
                    ContentAdLoader.getCompletionListener(ContentAdLoader.this).onVideoFinish();
                }
                long j2 = System.currentTimeMillis() - j;
                if (j2 > 1716205786349L) {
                    System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);
        // The app id comes from AppBootstrap's global config, not from the slot's adConfig.
        rewardVideoAd.setAppSid(AppBootstrap.getAppConfig().getAppIdValue());
        // The value 3 is passed through unchanged to the SDK's download-confirmation setting.
        rewardVideoAd.setDownloadAppConfirmPolicy(3);
        rewardVideoAd.setUserId(getUserId());
        // buildExtraInfo and buildRequestParameters come from the base class; only their results
        // are handed to the SDK.
        rewardVideoAd.setExtraInfo(buildExtraInfo(true));
        rewardVideoAd.setRequestParameters(buildRequestParameters().build());
        // Starts the asynchronous request; the outcome arrives through onAdFailed, onAdLoaded and
        // onVideoDownloadSuccess.
        rewardVideoAd.load();
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1716205786350L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the inherited listener field; the anonymous callbacks use static accessors like this
     * one to read base-class state.
     */
    public static AdListener3 getLoadedListener(ContentAdLoader contentAdLoader) {
        long j = System.currentTimeMillis();
        AdListener3 adListener3 = contentAdLoader.listener;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1716205786351L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener3;
    }

    /**
     * Only calls notifyLoadFailed on the given loader.
     */
    public static void destroyAd(ContentAdLoader contentAdLoader) {
        long j = System.currentTimeMillis();
        contentAdLoader.notifyLoadFailed();
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1716205786350L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the same listener field as every other listener accessor here; the name only marks
     * which callback uses it.
     */
    public static AdListener3 getClickListener(ContentAdLoader contentAdLoader) {
        long j = System.currentTimeMillis();
        AdListener3 adListener3 = contentAdLoader.listener;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1716205786350L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener3;
    }

    /**
     * Paired with getLoadedListener: this read is used for the null check, that one for the call.
     */
    public static AdListener3 getLoadedListenerRef(ContentAdLoader contentAdLoader) {
        long j = System.currentTimeMillis();
        AdListener3 adListener3 = contentAdLoader.listener;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1716205786351L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener3;
    }

    /**
     * Used by onAdShow to call onAdShowed after getShowListenerRef has confirmed the field is
     * non-null.
     */
    public static AdListener3 getShowListener(ContentAdLoader contentAdLoader) {
        long j = System.currentTimeMillis();
        AdListener3 adListener3 = contentAdLoader.listener;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1716205786350L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener3;
    }

    /**
     * Used by onAdSkip for the onSkippedVideo call.
     */
    public static AdListener3 getSkipListener(ContentAdLoader contentAdLoader) {
        long j = System.currentTimeMillis();
        AdListener3 adListener3 = contentAdLoader.listener;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1716205786351L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener3;
    }

    /**
     * Returns logTag, the tag every log line in this file is written under.
     */
    public static String getLoadedAdId(ContentAdLoader contentAdLoader) {
        long j = System.currentTimeMillis();
        String str = contentAdLoader.logTag;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1716205786351L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Same logTag value as the other AdId accessors.
     */
    public static String getClickAdId(ContentAdLoader contentAdLoader) {
        long j = System.currentTimeMillis();
        String str = contentAdLoader.logTag;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1716205786350L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Same logTag value; used by the show log line.
     */
    public static String getShowAdId(ContentAdLoader contentAdLoader) {
        long j = System.currentTimeMillis();
        String str = contentAdLoader.logTag;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1716205786350L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Stores the message through setErrorMessage, exactly as setLastError does.
     */
    public static void setDownloadError(ContentAdLoader contentAdLoader, String str) {
        long j = System.currentTimeMillis();
        contentAdLoader.setErrorMessage(str);
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1716205786351L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same logTag value; used by the failure log line.
     */
    public static String getFailedAdId(ContentAdLoader contentAdLoader) {
        long j = System.currentTimeMillis();
        String str = contentAdLoader.logTag;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1716205786350L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the current RewardVideoAd, which is null before loadAd and replaced on every later
     * loadAd call.
     */
    public static RewardVideoAd getRewardVideoAd(ContentAdLoader contentAdLoader) {
        long j = System.currentTimeMillis();
        RewardVideoAd rewardVideoAd = contentAdLoader.rewardVideoAd;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1716205786350L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rewardVideoAd;
    }

    /**
     * Same logTag value; used by the debug line in onAdShow.
     */
    public static String getShowLogId(ContentAdLoader contentAdLoader) {
        long j = System.currentTimeMillis();
        String str = contentAdLoader.logTag;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1716205786350L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Same logTag value; used when the video download fails.
     */
    public static String getDownloadFailAdId(ContentAdLoader contentAdLoader) {
        long j = System.currentTimeMillis();
        String str = contentAdLoader.logTag;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1716205786351L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Null-check half of the skip pair; reads the same listener field as getSkipListener.
     */
    public static AdListener3 getSkipListenerRef(ContentAdLoader contentAdLoader) {
        long j = System.currentTimeMillis();
        AdListener3 adListener3 = contentAdLoader.listener;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1716205786351L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener3;
    }

    /**
     * Null-check half of the click pair.
     */
    public static AdListener3 getClickListenerRef(ContentAdLoader contentAdLoader) {
        long j = System.currentTimeMillis();
        AdListener3 adListener3 = contentAdLoader.listener;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1716205786350L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener3;
    }

    /**
     * Stores the SDK failure message through setErrorMessage.
     */
    public static void setLastError(ContentAdLoader contentAdLoader, String str) {
        long j = System.currentTimeMillis();
        contentAdLoader.setErrorMessage(str);
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1716205786350L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the inherited codeId, the ad slot id that loadAd also passes to the SDK.
     */
    public static String getCodeId(ContentAdLoader contentAdLoader) {
        long j = System.currentTimeMillis();
        String str = contentAdLoader.codeId;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1716205786350L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Same logTag value; used on download success.
     */
    public static String getDownloadSuccessAdId(ContentAdLoader contentAdLoader) {
        long j = System.currentTimeMillis();
        String str = contentAdLoader.logTag;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1716205786350L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Null-check half of the close pair.
     */
    public static AdListener3 getCloseListenerRef(ContentAdLoader contentAdLoader) {
        long j = System.currentTimeMillis();
        AdListener3 adListener3 = contentAdLoader.listener;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1716205786350L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener3;
    }

    /**
     * Used by playCompletion for the onVideoFinish call.
     */
    public static AdListener3 getCompletionListener(ContentAdLoader contentAdLoader) {
        long j = System.currentTimeMillis();
        AdListener3 adListener3 = contentAdLoader.listener;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1716205786351L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener3;
    }

    /**
     * Same logTag value; used on close.
     */
    public static String getCloseAdId(ContentAdLoader contentAdLoader) {
        long j = System.currentTimeMillis();
        String str = contentAdLoader.logTag;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1716205786350L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Used by onAdClose for the onAdClosed call.
     */
    public static AdListener3 getCloseListener(ContentAdLoader contentAdLoader) {
        long j = System.currentTimeMillis();
        AdListener3 adListener3 = contentAdLoader.listener;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1716205786350L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener3;
    }

    /**
     * Passes the parsed price to setBidPrice in the base class; a null Double is passed on
     * unchanged.
     */
    public static void applyBiddingPrice(ContentAdLoader contentAdLoader, Double d) {
        long j = System.currentTimeMillis();
        contentAdLoader.setBidPrice(d);
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1716205786351L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same logTag value; used on skip.
     */
    public static String getSkipAdId(ContentAdLoader contentAdLoader) {
        long j = System.currentTimeMillis();
        String str = contentAdLoader.logTag;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1716205786351L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Same body as destroyAd: only calls notifyLoadFailed.
     */
    public static void destroyAdAfterDownloadFailure(ContentAdLoader contentAdLoader) {
        long j = System.currentTimeMillis();
        contentAdLoader.notifyLoadFailed();
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1716205786351L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null-check half of the show pair.
     */
    public static AdListener3 getShowListenerRef(ContentAdLoader contentAdLoader) {
        long j = System.currentTimeMillis();
        AdListener3 adListener3 = contentAdLoader.listener;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1716205786350L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener3;
    }

    /**
     * Null-check half of the completion pair.
     */
    public static AdListener3 getCompletionListenerRef(ContentAdLoader contentAdLoader) {
        long j = System.currentTimeMillis();
        AdListener3 adListener3 = contentAdLoader.listener;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1716205786351L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener3;
    }

    /**
     * Same logTag value; used on play completion.
     */
    public static String getCompletionAdId(ContentAdLoader contentAdLoader) {
        long j = System.currentTimeMillis();
        String str = contentAdLoader.logTag;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1716205786351L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Shows the ad through the SDK's own show(); the Activity argument is not used. rewardVideoAd
     * must already have been set by loadAd.
     */
    @Override
    public void showAd(Activity activity) {
        long j = System.currentTimeMillis();
        rewardVideoAd.show();
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1716205786350L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads one private field of the RewardVideoAd through ReflectUtils, then a field of that
     * field's value, and returns the result.
     */
    @Override
    public Object fetchData() throws Throwable {
        long j = System.currentTimeMillis();
        // Both field names come from StringDecoder; if a field is absent on the runtime SDK class,
        // ReflectUtils throws and the throwable leaves this method.
        Object obj = ReflectUtils.reflect((Object) ReflectUtils.reflect(rewardVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1716205786350L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    /**
     * Lets the base class handle the lost bid first, then, if an ad was created, sends the loss to
     * the SDK with a price description and a stats map built from the loader passed in.
     */
    @Override
    public void onBiddingFailed(AdLoader adLoader) {
        long j = System.currentTimeMillis();
        super.onBiddingFailed(adLoader);
        // Skips the SDK report when loadAd never ran, since there is no ad object to notify.
        if (rewardVideoAd != null) {
            String priceDescription = getPriceDescription();
            HashMap buildStatsMap = buildStatsMap(adLoader);
            // Logs the slot state's listener, codeId, price description and stats map before they
            // are sent.
            Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ContentAdLoader.this.getSlotState().getListener() + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + priceDescription + StringDecoder.decode(new byte[]{}, new byte[]{}) + buildStatsMap.toString());
            // The same priceDescription and buildStatsMap values that were just logged are the
            // ones handed to biddingFail.
            rewardVideoAd.biddingFail(priceDescription, buildStatsMap);
        }
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1716205786350L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
