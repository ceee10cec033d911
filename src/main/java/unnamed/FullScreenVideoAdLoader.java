/*
 * Loads and shows one full-screen video ad through TTAdSdk and TTAdNative as a BaseAdLoader.
 * runLoadTask builds an AdSlot with buildAdSlot and starts the request. On success,
 * onFullScreenVideoAdLoad stores the TTFullScreenVideoAd, applies its media extra info, and
 * attaches a download listener and an interaction listener. That interaction listener forwards
 * show, click, close, skip and completion events to the base class's AdListener3. showAd works
 * only after that load has stored an ad, and the static accessors read or write a given loader's
 * fields for the anonymous callbacks.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

public class FullScreenVideoAdLoader extends BaseAdLoader {

    /**
     * Ad returned by the last successful load, set in onFullScreenVideoAdLoad through
     * setFullScreenVideoAd. It is null until then, and while it is null showAd does nothing.
     * getAdExtraJson starts its reflection chain from this object, so that method needs a prior
     * successful load.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;

    /**
     * Interaction listener created anew on each successful load and kept here so that showAd can
     * attach it to the stored ad again just before showing, after it was already attached at load
     * time.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Passes every argument to BaseAdLoader unchanged; this class adds no state of its own until a
     * load succeeds and the two fields above get filled.
     */
    public FullScreenVideoAdLoader(Context appContext, BaseAdController controller, PositionConfigBean.PositionConfigItem positionConfig, AdListener3 loadListener, AdSlotState slotState, String sourceTag) {
        super(appContext, controller, positionConfig, loadListener, slotState, sourceTag);
    }

    /**
     * 构建广告位对象。
     *
     * @return 广告位对象。
     */
    public AdSlot buildAdSlot() {
        long t0 = System.currentTimeMillis();
        // Every slot uses the inherited codeId, an express view size of 500 by 500, deep-link
        // support switched on and orientation value 1. A slot for a load and a slot for a bidding
        // token are therefore built the same way.
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(codeId).setExpressViewAcceptedSize(500.0F, 500.0F)
                .setSupportDeepLink(true).setOrientation(1);
        // Only a non-empty adMarkup is attached with withBid. A null or empty markup leaves a
        // plain slot, so the same builder serves both the bid and the non-bid cases.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }

        // configureBuilder gets the builder after all the fixed settings above, so anything it
        // sets is applied last, before build produces the slot.
        configureBuilder(builder);
        AdSlot slot = builder.build();
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716205786740L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }

    /**
     * Calls the inherited reset() on the given loader. onError runs it before notifyLoadError, so
     * the loader's state is reset before the failure is reported.
     */
    public static void resetAd(FullScreenVideoAdLoader loader) {
        long t0 = System.currentTimeMillis();
        loader.reset();
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716205786740L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the base class's listener field. Every callback getter below that returns
     * AdListener3 reads this same field, so in each interaction callback the null check and the
     * later call act on one object.
     */
    public static AdListener3 getShowCallbackRef(FullScreenVideoAdLoader loader) {
        long t0 = System.currentTimeMillis();
        AdListener3 value = loader.listener;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716205786740L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the inherited placementId, which onAdShow writes into its log line.
     * getPlacementIdForError and getPlacementIdForLoad return the same field for the error and
     * load log lines.
     */
    public static String getPlacementId(FullScreenVideoAdLoader loader) {
        long t0 = System.currentTimeMillis();
        String value = loader.placementId;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716205786740L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Same listener field as getShowCallbackRef. onAdClose calls onClose through this getter and
     * onAdClosed through getAdClosedCallback, after a single null check.
     */
    public static AdListener3 getCloseCallback(FullScreenVideoAdLoader loader) {
        long t0 = System.currentTimeMillis();
        AdListener3 value = loader.listener;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716205786741L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the stored interaction listener. It is null until onFullScreenVideoAdLoad has run
     * setInteractionListener.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener getInteractionListener(FullScreenVideoAdLoader loader) {
        long t0 = System.currentTimeMillis();
        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener value = loader.interactionListener;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716205786741L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Casts the inherited appContext to Application. The loader must therefore be built with an
     * Application context; any other Context subclass, such as an Activity, makes this cast throw
     * ClassCastException when onAdShow runs.
     */
    public static Application getApplication(FullScreenVideoAdLoader loader) {
        long t0 = System.currentTimeMillis();
        Application value = (Application) loader.appContext;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716205786741L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Same cast and the same precondition as getApplication. onVideoComplete uses it to reach the
     * SingletonHelper instance that onAdShow tracked against.
     */
    public static Application getAppContext(FullScreenVideoAdLoader loader) {
        long t0 = System.currentTimeMillis();
        Application value = (Application) loader.appContext;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716205786741L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the inherited logTag. Each getLogTagOn variant below returns this same field for a
     * different log line.
     */
    public static String getLogTagOnError(FullScreenVideoAdLoader loader) {
        long t0 = System.currentTimeMillis();
        String value = loader.logTag;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716205786740L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Same listener field again. Used by onFullScreenVideoAdLoad to deliver onAdLoaded once the ad
     * and its listeners are in place.
     */
    public static AdListener3 getLoadCallback(FullScreenVideoAdLoader loader) {
        long t0 = System.currentTimeMillis();
        AdListener3 value = loader.listener;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716205786741L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static String getPlacementIdForError(FullScreenVideoAdLoader loader) {
        long t0 = System.currentTimeMillis();
        String value = loader.placementId;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716205786740L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the inherited codeId that buildAdSlot also puts into the slot. getCodeIdForLoad and
     * getCodeIdForError return the same value for their log lines.
     */
    public static String getCodeId(FullScreenVideoAdLoader loader) {
        long t0 = System.currentTimeMillis();
        String value = loader.codeId;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716205786740L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static AdListener3 getCloseCallbackCheck(FullScreenVideoAdLoader loader) {
        long t0 = System.currentTimeMillis();
        AdListener3 value = loader.listener;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716205786741L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static String getLogTagOnShow(FullScreenVideoAdLoader loader) {
        long t0 = System.currentTimeMillis();
        String value = loader.logTag;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716205786740L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Stores the listener on the loader and returns the same reference. onFullScreenVideoAdLoad
     * sets it here first and then reads it back through getInteractionListener to attach it to the
     * ad.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener setInteractionListener(FullScreenVideoAdLoader loader, TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener) {
        long t0 = System.currentTimeMillis();
        loader.interactionListener = listener;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716205786740L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Forwards the message to the inherited onLoadFailed. onError calls it with the SDK error code
     * and message joined into one string.
     */
    public static void notifyLoadError(FullScreenVideoAdLoader loader, String message) {
        long t0 = System.currentTimeMillis();
        loader.onLoadFailed(message);
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716205786740L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getLogTagOnSkip(FullScreenVideoAdLoader loader) {
        long t0 = System.currentTimeMillis();
        String value = loader.logTag;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716205786741L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static String getPlacementIdForLoad(FullScreenVideoAdLoader loader) {
        long t0 = System.currentTimeMillis();
        String value = loader.placementId;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716205786740L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static AdListener3 getAdClosedCallback(FullScreenVideoAdLoader loader) {
        long t0 = System.currentTimeMillis();
        AdListener3 value = loader.listener;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716205786741L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Stores the newly loaded ad on the loader and returns it. A second successful load replaces
     * the earlier ad here.
     */
    public static TTFullScreenVideoAd setFullScreenVideoAd(FullScreenVideoAdLoader loader, TTFullScreenVideoAd ad) {
        long t0 = System.currentTimeMillis();
        loader.fullScreenVideoAd = ad;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716205786740L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    public static AdListener3 getShowCallback(FullScreenVideoAdLoader loader) {
        long t0 = System.currentTimeMillis();
        AdListener3 value = loader.listener;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716205786740L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static String getLogTagOnCached(FullScreenVideoAdLoader loader) {
        long t0 = System.currentTimeMillis();
        String value = loader.logTag;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716205786741L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static String getCodeIdForLoad(FullScreenVideoAdLoader loader) {
        long t0 = System.currentTimeMillis();
        String value = loader.codeId;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716205786740L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static String getLogTagOnComplete(FullScreenVideoAdLoader loader) {
        long t0 = System.currentTimeMillis();
        String value = loader.logTag;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716205786741L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static AdListener3 getClickCallbackCheck(FullScreenVideoAdLoader loader) {
        long t0 = System.currentTimeMillis();
        AdListener3 value = loader.listener;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716205786741L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static String getLogTagOnLoad(FullScreenVideoAdLoader loader) {
        long t0 = System.currentTimeMillis();
        String value = loader.logTag;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716205786740L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static String getLogTagOnClick(FullScreenVideoAdLoader loader) {
        long t0 = System.currentTimeMillis();
        String value = loader.logTag;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716205786741L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static AdListener3 getSkipCallbackCheck(FullScreenVideoAdLoader loader) {
        long t0 = System.currentTimeMillis();
        AdListener3 value = loader.listener;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716205786741L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the AdSlotState passed to the constructor. onAdShow checks it through getAdInfoCheck
     * and, only when it is non-null, reads its source tag for tracking.
     */
    public static AdSlotState getAdInfo(FullScreenVideoAdLoader loader) {
        long t0 = System.currentTimeMillis();
        AdSlotState value = loader.slotState;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716205786740L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static String getCodeIdForError(FullScreenVideoAdLoader loader) {
        long t0 = System.currentTimeMillis();
        String value = loader.codeId;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716205786740L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the stored ad. onFullScreenVideoAdLoad calls it right after setFullScreenVideoAd, so
     * there it is never the previous ad.
     */
    public static TTFullScreenVideoAd getFullScreenVideoAd(FullScreenVideoAdLoader loader) {
        long t0 = System.currentTimeMillis();
        TTFullScreenVideoAd value = loader.fullScreenVideoAd;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716205786740L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static AdListener3 getClickCallback(FullScreenVideoAdLoader loader) {
        long t0 = System.currentTimeMillis();
        AdListener3 value = loader.listener;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716205786741L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static AdListener3 getSkipCallback(FullScreenVideoAdLoader loader) {
        long t0 = System.currentTimeMillis();
        AdListener3 value = loader.listener;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716205786741L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static AdListener3 getCompleteCallbackCheck(FullScreenVideoAdLoader loader) {
        long t0 = System.currentTimeMillis();
        AdListener3 value = loader.listener;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716205786741L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static AdSlotState getAdInfoCheck(FullScreenVideoAdLoader loader) {
        long t0 = System.currentTimeMillis();
        AdSlotState value = loader.slotState;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716205786740L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static String getLogTagOnClose(FullScreenVideoAdLoader loader) {
        long t0 = System.currentTimeMillis();
        String value = loader.logTag;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716205786741L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static AdListener3 getLoadCallbackCheck(FullScreenVideoAdLoader loader) {
        long t0 = System.currentTimeMillis();
        AdListener3 value = loader.listener;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716205786741L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static AdListener3 getCompleteCallback(FullScreenVideoAdLoader loader) {
        long t0 = System.currentTimeMillis();
        AdListener3 value = loader.listener;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716205786741L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }


    /**
     * Reports bidding support as true in every case, with no dependence on configuration or load
     * state.
     */
    @Override
    public boolean isBiddingEnabled() {
        long t0 = System.currentTimeMillis();
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716205786740L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Returns the reflected extra JSON as a plain Object. Any Throwable raised while reflecting,
     * including before a load has stored an ad, passes straight to the caller.
     */
    @Override
    public Object getOptionalService() throws Throwable {
        long t0 = System.currentTimeMillis();
        JSONObject jsonObject = getAdExtraJson();
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716205786740L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

    /**
     * Builds a new slot with the same settings a load would use, including any bid markup, and
     * asks the SDK ad manager for a token with the fixed arguments true and 8. Nothing is stored
     * on the loader.
     */
    @Override
    public String getBiddingToken() {
        long t0 = System.currentTimeMillis();
        String token = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716205786740L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }

    /**
     * Builds the slot and hands it to loadFullScreenVideoAd. The result reaches the loader only
     * through the listener methods below: onError on failure and onFullScreenVideoAdLoad on
     * success.
     */
    @Override
    public void runLoadTask() {
        long t0 = System.currentTimeMillis();
        AdSlot slot = buildAdSlot();
        getAdNative().loadFullScreenVideoAd(slot, new TTAdNative.FullScreenVideoAdListener() {
            // On failure the SDK code and message are logged together with the placement and code
            // id. The loader is then reset, and only after that is the failure passed on through
            // onLoadFailed.
            @Override
            public void onError(int code, String message) {
                long t0 = System.currentTimeMillis();
                Logger.error(getLogTagOnError(FullScreenVideoAdLoader.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlacementIdForError(FullScreenVideoAdLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCodeIdForError(FullScreenVideoAdLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                resetAd(FullScreenVideoAdLoader.this);
                notifyLoadError(FullScreenVideoAdLoader.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long t1 = System.currentTimeMillis();
                if (t1 - t0 > 1716205786740L) {
                    System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Success path. The order matters: the ad is stored first, because every following
            // step reads it back through getFullScreenVideoAd.
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long t0 = System.currentTimeMillis();
                Logger.info(getLogTagOnLoad(FullScreenVideoAdLoader.this), toString()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + getPlacementIdForLoad(FullScreenVideoAdLoader.this)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCodeIdForLoad(FullScreenVideoAdLoader.this));

                setFullScreenVideoAd(FullScreenVideoAdLoader.this, ad);
                // Hands the ad's media extra info to applyExtra right after the ad is stored and
                // before any listener is told about the load.
                applyExtra(getFullScreenVideoAd(FullScreenVideoAdLoader.this).getMediaExtraInfo());
                // Ties SDK download events to this loader. showAd attaches a fresh
                // AdDownloadListener again just before showing.
                getFullScreenVideoAd(FullScreenVideoAdLoader.this).setDownloadListener(new AdDownloadListener(FullScreenVideoAdLoader.this));
                // The interaction listener is created once per load. Each event method checks the
                // shared AdListener3 for null before forwarding, so a loader built without a
                // listener still shows and logs.
                setInteractionListener(FullScreenVideoAdLoader.this, new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        long t0 = System.currentTimeMillis();
                        Logger.info(getLogTagOnShow(FullScreenVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlacementId(FullScreenVideoAdLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCodeId(FullScreenVideoAdLoader.this));
                        // Null check and call read the same listener field, so onShow is forwarded
                        // only when a listener exists.
                        if (getShowCallbackRef(FullScreenVideoAdLoader.this) != null) {
                            getShowCallback(FullScreenVideoAdLoader.this).onShow();
                        }
                        // Tracks the show with the slot state's source tag. When the slot state is
                        // null, an empty string is passed instead.
                        SingletonHelper.getInstance(getApplication(FullScreenVideoAdLoader.this)).track(getAdInfoCheck(FullScreenVideoAdLoader.this) != null ? getAdInfo(FullScreenVideoAdLoader.this).getSourceTag() : "");
                        long t1 = System.currentTimeMillis();
                        if (t1 - t0 > 1716205786739L) {
                            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long t0 = System.currentTimeMillis();
                        Logger.info(getLogTagOnClick(FullScreenVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // A click on the video bar is reported to the listener as onAdClicked.
                        if (getClickCallbackCheck(FullScreenVideoAdLoader.this) != null) {
                            getClickCallback(FullScreenVideoAdLoader.this).onAdClicked();
                        }
                        long t1 = System.currentTimeMillis();
                        if (t1 - t0 > 1716205786739L) {
                            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClose() {
                        long t0 = System.currentTimeMillis();
                        Logger.info(getLogTagOnClose(FullScreenVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // One null check guards two calls on the same listener: onClose first,
                        // then onAdClosed.
                        if (getCloseCallbackCheck(FullScreenVideoAdLoader.this) != null) {
                            getCloseCallback(FullScreenVideoAdLoader.this).onClose();
                            getAdClosedCallback(FullScreenVideoAdLoader.this).onAdClosed();
                        }
                        long t1 = System.currentTimeMillis();
                        if (t1 - t0 > 1716205786739L) {
                            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long t0 = System.currentTimeMillis();
                        Logger.info(getLogTagOnSkip(FullScreenVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // A skip is forwarded as onSkippedVideo. No release of the helper happens
                        // here, unlike the completion path.
                        if (getSkipCallbackCheck(FullScreenVideoAdLoader.this) != null) {
                            getSkipCallback(FullScreenVideoAdLoader.this).onSkippedVideo();
                        }
                        long t1 = System.currentTimeMillis();
                        if (t1 - t0 > 1716205786739L) {
                            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long t0 = System.currentTimeMillis();
                        Logger.info(getLogTagOnComplete(FullScreenVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getCompleteCallbackCheck(FullScreenVideoAdLoader.this) != null) {
                            // Completion first calls onComplete on the listener, if one exists,
                            // and then releases the SingletonHelper instance for the Application.
                            getCompleteCallback(FullScreenVideoAdLoader.this).onComplete();
                        }
                        SingletonHelper.getInstance(getAppContext(FullScreenVideoAdLoader.this)).release();
                        long t1 = System.currentTimeMillis();
                        if (t1 - t0 > 1716205786739L) {
                            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                // Attaches the listener that was just stored in the field, so the ad and showAd
                // share the same listener object.
                getFullScreenVideoAd(FullScreenVideoAdLoader.this).setFullScreenVideoAdInteractionListener(getInteractionListener(FullScreenVideoAdLoader.this));
                // onAdLoaded fires last, after the ad, its extra info and both listeners are set.
                // A caller that shows the ad from this callback therefore finds everything already
                // in place.
                if (getLoadCallbackCheck(FullScreenVideoAdLoader.this) != null) {
                    getLoadCallback(FullScreenVideoAdLoader.this).onAdLoaded();
                }
                long t1 = System.currentTimeMillis();
                if (t1 - t0 > 1716205786740L) {
                    System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The no-argument cached callback only writes a log line and changes no state.
            @Override
            public void onFullScreenVideoCached() {
                long t0 = System.currentTimeMillis();
                Logger.info(getLogTagOnCached(FullScreenVideoAdLoader.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long t1 = System.currentTimeMillis();
                if (t1 - t0 > 1716205786740L) {
                    System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The cached callback that takes the ad ignores its argument. The stored ad comes only
            // from onFullScreenVideoAdLoad.
            @Override
            public void onFullScreenVideoCached(final TTFullScreenVideoAd fullScreenVideoAd) {
                long t0 = System.currentTimeMillis();
                long t1 = System.currentTimeMillis();
                if (t1 - t0 > 1716205786740L) {
                    System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716205786740L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns FULL_VIDEO as this loader's source type.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long t0 = System.currentTimeMillis();
        AdSourceType __type = AdSourceType.FULL_VIDEO;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716205786740L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __type;
    }

    /**
     * Does nothing if no ad has been loaded or the activity is null. Otherwise it attaches a new
     * download listener and the stored interaction listener again, then shows the ad in the given
     * activity with the GAME_GIFT_BONUS scene and a null scene description.
     */
    @Override
    public void showAd(Activity self) {
        long t0 = System.currentTimeMillis();
        if (fullScreenVideoAd != null && self != null) {
            fullScreenVideoAd.setDownloadListener(new AdDownloadListener(this));
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            fullScreenVideoAd.showFullScreenVideoAd(self, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716205786740L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Reads the ad's extra JSON by reflection through two nested inner fields of the SDK object.
    public JSONObject getAdExtraJson() throws Throwable {
        long t0 = System.currentTimeMillis();
        // The chain reads one field of the stored ad, then one field of that object, then invokes
        // a method on it and casts the result to JSONObject. A missing member or a null value
        // along the chain raises a Throwable to the caller, and a result that is not a JSONObject
        // raises ClassCastException.
        JSONObject rThis = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(this.fullScreenVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716205786740L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rThis;
    }
}
