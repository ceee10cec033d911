/*
 * Wraps one full-screen video ad from the TTAdSdk library behind BaseAdLoader, covering loading,
 * showing and bidding. runLoadTask asks the ad native object for an ad built from buildAdSlot; its
 * listener either clears the load state and reports the failure, or stores the ad, wires a
 * download listener and an interaction listener, and tells the AdListener3 that the ad has loaded.
 * showAd does something only after such a load has stored an ad, because it shows the stored ad
 * with the stored interaction listener. The anonymous listeners read wrapper state only through
 * the static accessors, each of which returns or sets exactly one field. Bidding support consists
 * of an unconditional true, a token fetched from the SDK manager, and a bid response pulled out of
 * the loaded ad by reflection.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * Holds two pieces of its own state, the loaded ad and its interaction listener, and both stay
 * null until onFullScreenVideoAdLoad runs; every other value it reads (listener, positionId,
 * codeId, tag, slotState, appContext) is inherited from BaseAdLoader.
 */
public class FullScreenVideoAdWrapper extends BaseAdLoader {
    /**
     * Set only by setFullScreenVideoAd from the load callback, so it is null before the first
     * successful load; showAd checks for that, while getBidResponse uses it without a check.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Created inside the load callback and kept here so that showAd can attach the same listener
     * again right before the ad is shown.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Passes every argument unchanged to BaseAdLoader; nothing is loaded here, so runLoadTask must
     * be called before showAd has an ad to show.
     */
    public FullScreenVideoAdWrapper(Context context, BaseAdController baseAdController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 adListener3, AdSlotState adSlotState, String str) {
        super(context, baseAdController, positionConfigItem, adListener3, adSlotState, str);
    }

    /**
     * Despite its name, only calls clearLoadState on the wrapper and starts no new load; onError
     * calls it before reportError, so the base state is already cleared when the failure is
     * reported.
     */
    public static void reloadAd(FullScreenVideoAdWrapper wrapper) {
        // The start time taken here and the comparison after the body are repeated in every method
        // of this class; only the code between them changes state or produces the result.
        long startTime = System.currentTimeMillis();
        wrapper.clearLoadState();

        long total = System.currentTimeMillis() - startTime;
        if (total > 1716205786748L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the inherited listener field; getAdHandler, getCallbackProxy, getCloseHandler,
     * getCloseCallback, getShowCallback, getClickCallback, getClickHandler, getSkipCallback,
     * getSkipHandler, getCompleteCheck, getLoadCallback and getCompleteCallback all return this
     * same field, so a null check made through one of them guards a call made through another.
     */
    public static AdListener3 getAdCallback(FullScreenVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();

        AdListener3 result = wrapper.listener;
        long total = System.currentTimeMillis() - startTime;
        if (total > 1716205786748L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns positionId, the same field that getAdId and getShowAdId return; it appears only in
     * log text.
     */
    public static String getAdUnitId(FullScreenVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();

        String result = wrapper.positionId;
        long total = System.currentTimeMillis() - startTime;
        if (total > 1716205786748L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Same value as getAdCallback; in onAdClose it receives beforeAdClosed after the null check
     * done through getCloseHandler.
     */
    public static AdListener3 getAdHandler(FullScreenVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();

        AdListener3 result = wrapper.listener;
        long total = System.currentTimeMillis() - startTime;
        if (total > 1716205786748L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns null until setInteractionListener has run in the load callback; the load callback
     * reads it straight back to attach it to the ad.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener getInteractionListener(FullScreenVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();

        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener result = wrapper.interactionListener;
        long total = System.currentTimeMillis() - startTime;
        if (total > 1716205786748L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the same object as getAdContext, not an Activity: appContext is cast to Application,
     * so it throws ClassCastException if the base class was given a context that is not an
     * Application.
     */
    public static Application getActivityContext(FullScreenVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();

        Application result = (Application) wrapper.appContext;
        long total = System.currentTimeMillis() - startTime;
        if (total > 1716205786748L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Identical to getActivityContext, including the cast; onVideoComplete passes the result to
     * SingletonHelper.getInstance.
     */
    public static Application getAppContext(FullScreenVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();

        Application result = (Application) wrapper.appContext;
        long total = System.currentTimeMillis() - startTime;
        if (total > 1716205786748L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the inherited tag, used only as the log tag; getShowTag, getSkipTag, getCachedTag,
     * getVideoCompleteTag, getLoadTag, getClickTag and getCloseTag all return this same field.
     */
    public static String getPositionTag(FullScreenVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();

        String result = wrapper.tag;
        long total = System.currentTimeMillis() - startTime;
        if (total > 1716205786748L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Same listener field as getAdCallback; the load callback calls onAdLoaded through it after
     * checking getLoadCallback for null.
     */
    public static AdListener3 getCallbackProxy(FullScreenVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();

        AdListener3 result = wrapper.listener;
        long total = System.currentTimeMillis() - startTime;
        if (total > 1716205786748L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Same positionId as getAdUnitId; used in the onError log line.
     */
    public static String getAdId(FullScreenVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();

        String result = wrapper.positionId;
        long total = System.currentTimeMillis() - startTime;
        if (total > 1716205786748L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns codeId, which is distinct from positionId; getCachedAdId and getErrorAdId return
     * this same field.
     */
    public static String getAdSlotId(FullScreenVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();

        String result = wrapper.codeId;
        long total = System.currentTimeMillis() - startTime;
        if (total > 1716205786748L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Same listener field; onAdClose checks it for null before calling both close methods.
     */
    public static AdListener3 getCloseHandler(FullScreenVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();

        AdListener3 result = wrapper.listener;
        long total = System.currentTimeMillis() - startTime;
        if (total > 1716205786748L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Same tag field, used as the log tag in onAdShow.
     */
    public static String getShowTag(FullScreenVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();

        String result = wrapper.tag;
        long total = System.currentTimeMillis() - startTime;
        if (total > 1716205786748L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores the listener on the wrapper and returns the argument unchanged, so a call can be used
     * as an expression.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener setInteractionListener(FullScreenVideoAdWrapper wrapper, TTFullScreenVideoAd.FullScreenVideoAdInteractionListener fullScreenVideoAdInteractionListener) {
        long startTime = System.currentTimeMillis();

        wrapper.interactionListener = fullScreenVideoAdInteractionListener;
        long total = System.currentTimeMillis() - startTime;
        if (total > 1716205786748L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fullScreenVideoAdInteractionListener;
    }

    /**
     * Forwards str to the inherited notifyLoadFailed; onError builds str from the error code and
     * message joined by a decoded separator, so a code of 40001 and a message "timeout" arrive as
     * one string.
     */
    public static void reportError(FullScreenVideoAdWrapper wrapper, String str) {
        long startTime = System.currentTimeMillis();

        wrapper.notifyLoadFailed(str);
        long total = System.currentTimeMillis() - startTime;
        if (total > 1716205786748L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same tag field, used as the log tag in onSkippedVideo.
     */
    public static String getSkipTag(FullScreenVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();

        String result = wrapper.tag;
        long total = System.currentTimeMillis() - startTime;
        if (total > 1716205786748L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Same positionId field, logged when an ad finishes loading.
     */
    public static String getShowAdId(FullScreenVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();

        String result = wrapper.positionId;
        long total = System.currentTimeMillis() - startTime;
        if (total > 1716205786748L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Same listener field; onAdClose calls onAdClosed through it after beforeAdClosed.
     */
    public static AdListener3 getCloseCallback(FullScreenVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();

        AdListener3 result = wrapper.listener;
        long total = System.currentTimeMillis() - startTime;
        if (total > 1716205786748L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Replaces any previously stored ad with the new one and returns the argument; a second
     * successful load therefore discards the reference to the first ad.
     */
    public static TTFullScreenVideoAd setFullScreenVideoAd(FullScreenVideoAdWrapper wrapper, TTFullScreenVideoAd tTFullScreenVideoAd) {
        long startTime = System.currentTimeMillis();

        wrapper.fullScreenVideoAd = tTFullScreenVideoAd;
        long total = System.currentTimeMillis() - startTime;
        if (total > 1716205786748L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tTFullScreenVideoAd;
    }

    /**
     * Same listener field; receives onAdShowed.
     */
    public static AdListener3 getShowCallback(FullScreenVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();

        AdListener3 result = wrapper.listener;
        long total = System.currentTimeMillis() - startTime;
        if (total > 1716205786748L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Same tag field, used only by the no-argument cache callback.
     */
    public static String getCachedTag(FullScreenVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();

        String str = wrapper.tag;
        long total = System.currentTimeMillis() - startTime;
        if (total > 1716205786748L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Same codeId field, logged together with positionId when an ad loads.
     */
    public static String getCachedAdId(FullScreenVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();

        String str = wrapper.codeId;
        long total = System.currentTimeMillis() - startTime;
        if (total > 1716205786748L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Same tag field, used as the log tag in onVideoComplete.
     */
    public static String getVideoCompleteTag(FullScreenVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();

        String result = wrapper.tag;
        long total = System.currentTimeMillis() - startTime;
        if (total > 1716205786748L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Same listener field; onAdVideoBarClick checks it for null.
     */
    public static AdListener3 getClickCallback(FullScreenVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();

        AdListener3 result = wrapper.listener;
        long total = System.currentTimeMillis() - startTime;
        if (total > 1716205786748L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Same tag field, used as the log tag in onFullScreenVideoAdLoad.
     */
    public static String getLoadTag(FullScreenVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();

        String result = wrapper.tag;
        long total = System.currentTimeMillis() - startTime;
        if (total > 1716205786748L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Same tag field, used as the log tag in onAdVideoBarClick.
     */
    public static String getClickTag(FullScreenVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();

        String result = wrapper.tag;
        long total = System.currentTimeMillis() - startTime;
        if (total > 1716205786748L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Same listener field; guards the skip notification.
     */
    public static AdListener3 getSkipCallback(FullScreenVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();

        AdListener3 result = wrapper.listener;
        long total = System.currentTimeMillis() - startTime;
        if (total > 1716205786748L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns slotState, which may be null; onAdShow only calls getSourceTag on it after checking
     * the same field through getBidSettings.
     */
    public static AdSlotState getSettings(FullScreenVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();

        AdSlotState result = wrapper.slotState;
        long total = System.currentTimeMillis() - startTime;
        if (total > 1716205786748L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Same codeId field, logged in onError.
     */
    public static String getErrorAdId(FullScreenVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();

        String result = wrapper.codeId;
        long total = System.currentTimeMillis() - startTime;
        if (total > 1716205786748L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns null before a successful load; the load callback calls it only after
     * setFullScreenVideoAd, so there it always yields the ad just delivered.
     */
    public static TTFullScreenVideoAd getFullScreenAd(FullScreenVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();

        TTFullScreenVideoAd result = wrapper.fullScreenVideoAd;
        long total = System.currentTimeMillis() - startTime;
        if (total > 1716205786748L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Same listener field; receives onAdClicked.
     */
    public static AdListener3 getClickHandler(FullScreenVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();

        AdListener3 result = wrapper.listener;
        long total = System.currentTimeMillis() - startTime;
        if (total > 1716205786748L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Same listener field; receives onSkippedVideo.
     */
    public static AdListener3 getSkipHandler(FullScreenVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();

        AdListener3 result = wrapper.listener;
        long total = System.currentTimeMillis() - startTime;
        if (total > 1716205786748L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Same listener field; onVideoComplete checks it for null before notifying.
     */
    public static AdListener3 getCompleteCheck(FullScreenVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();

        AdListener3 result = wrapper.listener;
        long total = System.currentTimeMillis() - startTime;
        if (total > 1716205786748L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Same slotState field as getSettings; onAdShow uses it only for the null check.
     */
    public static AdSlotState getBidSettings(FullScreenVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();

        AdSlotState result = wrapper.slotState;
        long total = System.currentTimeMillis() - startTime;
        if (total > 1716205786748L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Same tag field, used as the log tag in onAdClose.
     */
    public static String getCloseTag(FullScreenVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();

        String result = wrapper.tag;
        long total = System.currentTimeMillis() - startTime;
        if (total > 1716205786748L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Same listener field; the load callback checks it before onAdLoaded.
     */
    public static AdListener3 getLoadCallback(FullScreenVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();

        AdListener3 result = wrapper.listener;
        long total = System.currentTimeMillis() - startTime;
        if (total > 1716205786748L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Same listener field; receives onVideoFinish.
     */
    public static AdListener3 getCompleteCallback(FullScreenVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();

        AdListener3 result = wrapper.listener;
        long total = System.currentTimeMillis() - startTime;
        if (total > 1716205786748L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 得到竞价信息
     */
    public JSONObject getBidResponse() throws Throwable {
        // Requires a successfully loaded ad, because it starts from fullScreenVideoAd; the two
        // field names and the method name are decoded at run time, and a missing member makes
        // ReflectUtils throw, which reaches the caller since nothing here catches it.
        long startTime = System.currentTimeMillis();
        // reads a field of the ad, then a field of that value, then calls a method on it
        Object fieldValue = ReflectUtils.reflect(fullScreenVideoAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        // Works on whatever object the first lookup returned, so any change in the ad object's
        // internal layout breaks this chain at run time, not at compile time.
        Object nestedValue = ReflectUtils.reflect(fieldValue)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        // The generic get is assigned to JSONObject without a check, so a method result of another
        // type fails here with ClassCastException.
        JSONObject result = ReflectUtils.reflect(nestedValue)
                .method(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();

        long total = System.currentTimeMillis() - startTime;
        if (total > 1716205786748L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 是否支持竞价
     */
    @Override
    public boolean isBiddingEnabled() {
        // Returns true with no condition, so every instance reports bidding support no matter what
        // the position configuration says.
        long startTime = System.currentTimeMillis();

        long total = System.currentTimeMillis() - startTime;
        if (total > 1716205786748L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 得到竞价的结果
     */
    @Override
    public Object getOptionalService() throws Throwable {
        // Hands back the bid response from getBidResponse as a plain Object, with the same
        // precondition of a loaded ad and the same exceptions passed through.
        long startTime = System.currentTimeMillis();

        JSONObject result = getBidResponse();
        long total = System.currentTimeMillis() - startTime;
        if (total > 1716205786748L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getBiddingToken() {
        // Asks the SDK's global ad manager for a token for the slot described by buildAdSlot, the
        // same builder runLoadTask uses for the load request; the true and 8 arguments are passed
        // as they stand.
        long startTime = System.currentTimeMillis();

        TTAdManager ad = TTAdSdk.getAdManager();
        String result = ad.getBiddingToken(buildAdSlot(), true, 8);
        long total = System.currentTimeMillis() - startTime;
        if (total > 1716205786748L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 加载广告
     */
    @Override
    public void runLoadTask() {
        // Starts a load through the inherited getAdNative and returns without waiting; every
        // outcome arrives later through the anonymous listener, which is the only place the ad and
        // the interaction listener get set.
        long startTime = System.currentTimeMillis();
        getAdNative().loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();

                // The unqualified toString here belongs to the anonymous listener, not to the
                // wrapper, so the log text starts with the listener's own identity.
                Logger.error(getPositionTag(FullScreenVideoAdWrapper.this), toString() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdId(FullScreenVideoAdWrapper.this) +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + getErrorAdId(FullScreenVideoAdWrapper.this) +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // Clearing comes before reporting so that whatever reacts to notifyLoadFailed
                // already sees the loader as no longer loading.
                reloadAd(FullScreenVideoAdWrapper.this);
                reportError(FullScreenVideoAdWrapper.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long total = System.currentTimeMillis() - startTime;
                if (total > 1716205786747L) {
                    System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long startTime = System.currentTimeMillis();

                Logger.info(getLoadTag(FullScreenVideoAdWrapper.this), toString() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + getShowAdId(FullScreenVideoAdWrapper.this) +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + getCachedAdId(FullScreenVideoAdWrapper.this));
                // Must come first, because every following step reads the ad back through
                // getFullScreenAd.
                setFullScreenVideoAd(FullScreenVideoAdWrapper.this, ad);
                // Passes the ad's media extra info to the inherited applyExtra before any listener
                // is told about the load.
                applyExtra(getFullScreenAd(FullScreenVideoAdWrapper.this).getMediaExtraInfo());
                // Gives the ad a download listener built around this wrapper; it is set once per
                // loaded ad.
                getFullScreenAd(FullScreenVideoAdWrapper.this).setDownloadListener(new AdDownloadListener(FullScreenVideoAdWrapper.this));
                // 设置广告互动监听回调
                setInteractionListener(FullScreenVideoAdWrapper.this, new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdClose() {
                        long startTime = System.currentTimeMillis();

                        Logger.info(getCloseTag(FullScreenVideoAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // 调用 AdListener 监听回调
                        if (getCloseHandler(FullScreenVideoAdWrapper.this) != null) {
                            // The order matters to the listener: beforeAdClosed always arrives
                            // before onAdClosed within one close.
                            getAdHandler(FullScreenVideoAdWrapper.this).beforeAdClosed();
                            getCloseCallback(FullScreenVideoAdWrapper.this).onAdClosed();
                        }
                        long total = System.currentTimeMillis() - startTime;
                        if (total > 1716205786747L) {
                            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow() {
                        long startTime = System.currentTimeMillis();

                        Logger.info(getShowTag(FullScreenVideoAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                getAdUnitId(FullScreenVideoAdWrapper.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                getAdSlotId(FullScreenVideoAdWrapper.this));
                        // 调用 AdListener 监听回调
                        if (getAdCallback(FullScreenVideoAdWrapper.this) != null) {
                            // Called only after the null check just above, which reads the same
                            // listener field.
                            getShowCallback(FullScreenVideoAdWrapper.this).onAdShowed();
                        }
                        // 统计
                        SingletonHelper.getInstance(getActivityContext(FullScreenVideoAdWrapper.this)).track(getBidSettings(FullScreenVideoAdWrapper.this) != null ? getSettings(FullScreenVideoAdWrapper.this).getSourceTag() : "");
                        // The track call above receives slotState's source tag, or an empty string
                        // when slotState is null.
                        long total = System.currentTimeMillis() - startTime;
                        if (total > 1716205786747L) {
                            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long startTime = System.currentTimeMillis();

                        Logger.info(getClickTag(FullScreenVideoAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // 调用 AdListener 监听回调
                        if (getClickCallback(FullScreenVideoAdWrapper.this) != null) {
                            getClickHandler(FullScreenVideoAdWrapper.this).onAdClicked();
                        }
                        long total = System.currentTimeMillis() - startTime;
                        if (total > 1716205786747L) {
                            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long startTime = System.currentTimeMillis();

                        Logger.info(getSkipTag(FullScreenVideoAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));

                        // 调用 AdListener 监听回调
                        if (getSkipCallback(FullScreenVideoAdWrapper.this) != null) {
                            getSkipHandler(FullScreenVideoAdWrapper.this).onSkippedVideo();
                        }
                        long total = System.currentTimeMillis() - startTime;
                        if (total > 1716205786747L) {
                            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long startTime = System.currentTimeMillis();

                        Logger.info(getVideoCompleteTag(FullScreenVideoAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // 调用 AdListener 监听回调
                        if (getCompleteCheck(FullScreenVideoAdWrapper.this) != null) {
                            getCompleteCallback(FullScreenVideoAdWrapper.this).onVideoFinish();
                        }
                        // Runs outside the null check, so the release happens even when no
                        // listener was given.
                        SingletonHelper.getInstance(getAppContext(FullScreenVideoAdWrapper.this)).release();
                        long total = System.currentTimeMillis() - startTime;
                        if (total > 1716205786747L) {
                            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                // Attaches the listener to the ad as soon as it is built; showAd attaches the same
                // listener again before showing.
                getFullScreenAd(FullScreenVideoAdWrapper.this).setFullScreenVideoAdInteractionListener(getInteractionListener(FullScreenVideoAdWrapper.this));
                // 调用 AdListener 监听回调
                if (getLoadCallback(FullScreenVideoAdWrapper.this) != null) {
                    // Last step of a successful load; by this point the ad, its download listener
                    // and its interaction listener are all in place.
                    getCallbackProxy(FullScreenVideoAdWrapper.this).onAdLoaded();
                }
                long total = System.currentTimeMillis() - startTime;
                if (total > 1716205786747L) {
                    System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                long startTime = System.currentTimeMillis();

                Logger.info(getCachedTag(FullScreenVideoAdWrapper.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long total = System.currentTimeMillis() - startTime;
                if (total > 1716205786747L) {
                    System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                long startTime = System.currentTimeMillis();

                long total = System.currentTimeMillis() - startTime;
                if (total > 1716205786747L) {
                    System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long total = System.currentTimeMillis() - startTime;
        if (total > 1716205786748L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (fullScreenVideoAd != null && activity != null) {
            // Re-attaching here keeps the listener built at load time in place on the ad right
            // before it is shown.
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            fullScreenVideoAd.showFullScreenVideoAd(activity);
        }
        long total = System.currentTimeMillis() - startTime;
        if (total > 1716205786748L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
