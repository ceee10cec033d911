/*
 * Loads a full-screen video ad through the TT ad SDK, keeps the returned ad object, and shows it
 * on request. runLoadTask starts the load. On success the callback stores the ad, passes its media
 * extra info to applyExtra, attaches a download listener, and builds an interaction listener that
 * forwards show, click, close, completion and skip events to adListener. Only after that does it
 * report onAdLoaded. showAd works only once that callback has set the ad, and release drops the
 * reference again. fetchMediaExtraInfo, which getOptionalService also returns, reads a JSON object
 * out of the stored ad by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * 全屏视频广告加载器。
 *
 * <p>负责加载广告，以及收口展示、点击、跳过、关闭和完整播放回调等行为，
 * 并统一进行广告实例留存与释放。
 */
public class FullScreenVideoAdSource extends BaseAdLoader {

    /**
     * Set only by the load-success callback and cleared by release. Null means nothing is ready to
     * show.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;

    /**
     * Built on each successful load and attached again in showAd, so it always holds the listener
     * the latest load created.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public FullScreenVideoAdSource(Context context, BaseAdController controller,
                                   PositionConfigBean.PositionConfigItem myCodeId, AdListener3 adListener,
                                   AdSlotState slotState, String logTag) {
        super(context, controller, myCodeId, adListener, slotState, logTag);
    }

    @Override
    public String getBiddingToken() {
        // Requests a bidding token for the same slot that runLoadTask would load, passing true and
        // 8 through to getBiddingToken unchanged.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
    }

    // 通过反射逐层读取广告对象内部字段，取得其 JSON 数据
    public JSONObject fetchMediaExtraInfo() throws Throwable {
        // Each step reads a named field of the previous object and reflects on its value. The last
        // step calls a named method and casts the result to JSONObject. If no ad is stored, or a
        // field or method is missing, the reflection throws, and the throws clause passes that to
        // the caller.
        ReflectUtils bridgeA = ReflectUtils.reflect(fullScreenVideoAd);
        ReflectUtils bridgeB =
                ReflectUtils.reflect((Object) bridgeA.field(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).get());
        ReflectUtils interBridge =
                ReflectUtils.reflect((Object) bridgeB.field(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).get());
        return (JSONObject) interBridge.method(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).get();
    }

    @Override
    public boolean isCacheEnabled() {
        // Reports that caching is disabled for this source.
        return false;
    }

    @Override
    public Object getOptionalService() throws Throwable {
        // Returns the reflected JSON as the optional service, so callers see the same exceptions
        // that fetchMediaExtraInfo throws.
        return fetchMediaExtraInfo();
    }

    @Override
    public void release() {
        // The base class releases its own state first. Dropping the ad reference afterwards makes
        // a later showAd do nothing.
        super.release();
        if (fullScreenVideoAd != null) {
            fullScreenVideoAd = null;
        }
    }

    @Override
    public void runLoadTask() {
        getAdNative().loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger.error(logTag, toString() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + positionId + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + codeId + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + code + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + message);
                // Load state is cleared before the failure goes to reportLoadError, with the code
                // and the message joined into one string.
                clearLoadState();
                reportLoadError(code + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                Logger.info(logTag,
                        toString() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + positionId + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + codeId);
                fullScreenVideoAd = ad;
                // The SDK's extra info is handed to the base class as soon as the ad arrives,
                // before any listener is attached.
                applyExtra(fullScreenVideoAd.getMediaExtraInfo());
                fullScreenVideoAd.setDownloadListener(new AdDownloadListener(FullScreenVideoAdSource.this));

                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Logger.info(logTag, StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + positionId + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + codeId);
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        // Tracks the show with the slot's source tag, or with an empty tag when no
                        // slot state was given.
                        SingletonHelper.getInstance(appContext).track(slotState != null ? slotState.getSourceTag() : "");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Logger.info(logTag, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        Logger.info(logTag, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            // On every close, notifyAdClose is called before onAdClosed.
                            adListener.notifyAdClose();
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        Logger.info(logTag, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                        // Completion also calls release on the same shared helper that onAdShow
                        // used to track the show.
                        SingletonHelper.getInstance(appContext).release();
                    }

                    @Override
                    public void onSkippedVideo() {
                        Logger.info(logTag, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                    }
                };
                // onAdLoaded fires only after both listeners are attached, so a show started from
                // that callback already forwards its events.
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);

                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                Logger.info(logTag, toString() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {

            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        // Does nothing when no ad is loaded or no activity is given. Both listeners are set again
        // before each show, and the show passes the GAME_GIFT_BONUS scene with no extra scene
        // text.
        if (this.fullScreenVideoAd != null && activity != null) {
            this.fullScreenVideoAd.setDownloadListener(new AdDownloadListener(this));
            this.fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            this.fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        // Reports this source as the INTERACTION type.
        return AdSourceType.INTERACTION;
    }
}
