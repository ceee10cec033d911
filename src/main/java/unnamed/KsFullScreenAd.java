/*
 * Loads and shows a full-screen video ad from the KsAdSDK for one ad position, as a subclass of
 * KsBaseAdLoader that reuses its listener, log tag, mute mode, scene builder and error handling.
 * runLoadTask passes requestAd to runWhenReady. requestAd asks the SDK load manager for ads, keeps
 * the first returned ad in fullScreenAd, records its extra data and eCPM, and signals onAdLoaded,
 * or else clears load state and reports an error. show needs a prior successful load: it attaches
 * a listener that forwards play, skip, click and dismiss events to the AdListener3, then plays the
 * ad. The static helpers each read, write or call one member of the given instance, and the SDK
 * callbacks mostly go through them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 全屏视频广告
 */
public class KsFullScreenAd extends KsBaseAdLoader {

    /**
     * Holds the ad from the most recent successful load and is null until then. Only
     * setFullScreenAd writes it, from onFullScreenVideoAdLoad, and show and getAdInfo read it.
     * Nothing in this class sets it back to null, so a later failed load leaves the previous ad in
     * place.
     */
    private KsFullScreenVideoAd fullScreenAd;
    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Keeps no state of its own: every argument goes to KsBaseAdLoader, and fullScreenAd stays
     * null until a load succeeds.
     */
    public KsFullScreenAd(Context context,
                          BaseAdController baseAdController,
                          PositionConfigBean.PositionConfigItem configItem,
                          AdListener3 adListener3,
                          AdSlotState adSlotState,
                          String tag) {
        super(context, baseAdController, configItem, adListener3, adSlotState, tag);
    }

    /**
     * Forwards the message to the base class handleError. The load onError callback uses it with a
     * message built from the SDK error code and text, after resetState has run.
     */
    public static void notifyError(KsFullScreenAd ad, String message) {
        long startTime = System.currentTimeMillis();
        ad.handleError(message);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716205786402L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the instance's adListener, which may be null. onVideoPlayStart checks it through
     * getAdListenerForPlayStartCheck and then reads it again here, so the null check and the call
     * are two separate reads of the field.
     */
    public static AdListener3 getAdListenerForPlayStart(KsFullScreenAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = ad.adListener;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716205786402L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getAdListenerForPlayEnd(KsFullScreenAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = ad.adListener;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716205786402L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the base class logTag. The getLogTagFor helpers all return this same field and
     * differ only in which callback calls them.
     */
    public static String getLogTagForError(KsFullScreenAd ad) {
        long startTime = System.currentTimeMillis();
        String tag = ad.logTag;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716205786402L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Serves as the null check in onPageDismiss. getAdListenerForDismiss and
     * getAdListenerForDismissCall then each read adListener again, one for each of the two close
     * calls.
     */
    public static AdListener3 getAdListenerForPageDismiss(KsFullScreenAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = ad.adListener;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716205786402L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Stores the loaded ad on the instance and returns the same reference. The load callback
     * ignores the return value and reads the ad back through getFullScreenAd.
     */
    public static KsFullScreenVideoAd setFullScreenAd(KsFullScreenAd ad, KsFullScreenVideoAd fullScreenAd) {
        long startTime = System.currentTimeMillis();
        ad.fullScreenAd = fullScreenAd;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716205786402L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fullScreenAd;
    }

    public static AdListener3 getAdListenerForPlayEndCheck(KsFullScreenAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = ad.adListener;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716205786402L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getLogTagForSkip(KsFullScreenAd ad) {
        long startTime = System.currentTimeMillis();
        String tag = ad.logTag;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716205786402L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener3 getAdListenerForSkip(KsFullScreenAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = ad.adListener;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716205786402L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getAdListenerForPlayStartCheck(KsFullScreenAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = ad.adListener;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716205786402L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Calls the base class clearLoadState. In onError it runs before notifyError, so load state is
     * already cleared when the failure reaches handleError.
     */
    public static void resetState(KsFullScreenAd ad) {
        long startTime = System.currentTimeMillis();
        ad.clearLoadState();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716205786402L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getLogTagForDismiss(KsFullScreenAd ad) {
        long startTime = System.currentTimeMillis();
        String tag = ad.logTag;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716205786402L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener3 getAdListenerForSkipCall(KsFullScreenAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = ad.adListener;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716205786402L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getAdListenerForDismiss(KsFullScreenAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = ad.adListener;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716205786402L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getAdListenerForClick(KsFullScreenAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = ad.adListener;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716205786401L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getAdListenerForClickCall(KsFullScreenAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = ad.adListener;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716205786402L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getAdListenerForDismissCall(KsFullScreenAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = ad.adListener;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716205786402L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Used by the load callback only to test for null. getAdListenerForLoaded then fetches the
     * listener again to call onAdLoaded.
     */
    public static AdListener3 getAdListenerForLoadCheck(KsFullScreenAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = ad.adListener;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716205786402L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getLogTagForPlayStart(KsFullScreenAd ad) {
        long startTime = System.currentTimeMillis();
        String tag = ad.logTag;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716205786402L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Passes an eCPM value to the base class reportEcpm. The load callback supplies getECPM()
     * divided by 100, so an SDK value of 1500 arrives here as 15.0.
     */
    public static void updateEcpm(KsFullScreenAd ad, Double ecpm) {
        long startTime = System.currentTimeMillis();
        ad.reportEcpm(ecpm);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716205786402L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored ad, or null if no load has succeeded yet.
     */
    public static KsFullScreenVideoAd getFullScreenAd(KsFullScreenAd ad) {
        long startTime = System.currentTimeMillis();
        KsFullScreenVideoAd fullScreenAd = ad.fullScreenAd;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716205786402L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fullScreenAd;
    }

    public static AdListener3 getAdListenerForLoaded(KsFullScreenAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = ad.adListener;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716205786402L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getLogTagForClick(KsFullScreenAd ad) {
        long startTime = System.currentTimeMillis();
        String tag = ad.logTag;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716205786401L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Makes the same call as resetState. It is used on the branch where the SDK reports a load but
     * hands back no usable ad.
     */
    public static void clearStateAfterLoadFail(KsFullScreenAd ad) {
        long startTime = System.currentTimeMillis();
        ad.clearLoadState();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716205786402L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getLogTagForPlayError(KsFullScreenAd ad) {
        long startTime = System.currentTimeMillis();
        String tag = ad.logTag;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716205786402L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getLogTagForLoad(KsFullScreenAd ad) {
        long startTime = System.currentTimeMillis();
        String tag = ad.logTag;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716205786402L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Forwards to handleError, just as notifyError does. It runs after clearStateAfterLoadFail
     * when the ad list is null, empty or has a null first entry.
     */
    public static void applyStatusMessage(KsFullScreenAd ad, String message) {
        long startTime = System.currentTimeMillis();
        ad.handleError(message);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716205786402L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getLogTagForPlayEnd(KsFullScreenAd ad) {
        long startTime = System.currentTimeMillis();
        String tag = ad.logTag;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716205786402L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Does not request the ad directly. It hands requestAd to the base class runWhenReady and
     * leaves the timing of the request to that method.
     */
    @Override
    public void runLoadTask() {
        long startTime = System.currentTimeMillis();
        runWhenReady(this::requestAd);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716205786401L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true without looking at load state or whether an ad is held.
     */
    @Override
    public boolean isPreloadable() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716205786401L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * The value is fixed and does not depend on the loaded ad or on the position config.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.REWARD_VIDEO;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716205786401L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * Plays the ad only when three things hold: a load has produced an ad, the SDK still reports
     * that ad as enabled, and an activity is given. Otherwise it returns without showing anything
     * or telling the listener. A new interaction listener is attached on each call, before
     * showFullScreenVideoAd, so that callbacks from this showing reach adListener.
     */
    @Override
    public void show(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (fullScreenAd != null && fullScreenAd.isAdEnable() && activity != null) {
            fullScreenAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                /**
                 * 全屏视频播放完毕
                 */
                @Override
                public void onVideoPlayEnd() {
                    // Each callback below logs with the instance log tag and, where a listener is
                    // set, forwards to one AdListener3 method. With a null adListener they only
                    // log. Play end maps to onVideoFinish.
                    long startTime = System.currentTimeMillis();
                    Logger.info(getLogTagForPlayEnd(KsFullScreenAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (getAdListenerForPlayEndCheck(KsFullScreenAd.this) != null) {
                        getAdListenerForPlayEnd(KsFullScreenAd.this).onVideoFinish();
                    }
                    long endTime = System.currentTimeMillis();
                    if ((endTime - startTime) > 1716205786401L) {
                        System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                /**
                 * 全屏视频播放开始
                 */
                @Override
                public void onVideoPlayStart() {
                    // The listener hears onAdShowed when the video starts playing, not when show
                    // is called, so a show that never starts playing produces no onAdShowed.
                    long startTime = System.currentTimeMillis();
                    Logger.info(getLogTagForPlayStart(KsFullScreenAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (getAdListenerForPlayStartCheck(KsFullScreenAd.this) != null) {
                        getAdListenerForPlayStart(KsFullScreenAd.this).onAdShowed();
                    }
                    long endTime = System.currentTimeMillis();
                    if ((endTime - startTime) > 1716205786401L) {
                        System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                /**
                 * 全屏视频播放出错
                 *
                 * @param code  错误码
                 * @param extra 附加参数
                 */
                @Override
                public void onVideoPlayError(int code, int extra) {
                    // Play errors are only logged, with the code and extra values joined by
                    // decoded strings. The listener receives nothing from this callback.
                    long startTime = System.currentTimeMillis();
                    Logger.info(getLogTagForPlayError(KsFullScreenAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                    long endTime = System.currentTimeMillis();
                    if ((endTime - startTime) > 1716205786401L) {
                        System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                /**
                 * 全屏视频被跳过
                 */
                @Override
                public void onSkippedVideo() {
                    // Skip forwards onSkippedVideo. The null check and the call read adListener
                    // through two different helpers.
                    long startTime = System.currentTimeMillis();
                    Logger.info(getLogTagForSkip(KsFullScreenAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (getAdListenerForSkip(KsFullScreenAd.this) != null) {
                        getAdListenerForSkipCall(KsFullScreenAd.this).onSkippedVideo();
                    }
                    long endTime = System.currentTimeMillis();
                    if ((endTime - startTime) > 1716205786401L) {
                        System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                /**
                 * 全屏视频点击
                 */
                @Override
                public void onAdClicked() {
                    // Click forwards onAdClicked, using the same check-then-call pattern with two
                    // separate reads.
                    long startTime = System.currentTimeMillis();
                    Logger.info(getLogTagForClick(KsFullScreenAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (getAdListenerForClick(KsFullScreenAd.this) != null) {
                        getAdListenerForClickCall(KsFullScreenAd.this).onAdClicked();
                    }
                    long endTime = System.currentTimeMillis();
                    if ((endTime - startTime) > 1716205786401L) {
                        System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                /**
                 * 全屏视频页关闭
                 */
                @Override
                public void onPageDismiss() {
                    // Dismissal produces two listener calls in a fixed order, onAdDismiss then
                    // onAdClosed, both on adListener. Code that handles either one receives both.
                    long startTime = System.currentTimeMillis();
                    Logger.info(getLogTagForDismiss(KsFullScreenAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (getAdListenerForPageDismiss(KsFullScreenAd.this) != null) {
                        getAdListenerForDismiss(KsFullScreenAd.this).onAdDismiss();
                        getAdListenerForDismissCall(KsFullScreenAd.this).onAdClosed();
                    }
                    long endTime = System.currentTimeMillis();
                    if ((endTime - startTime) > 1716205786401L) {
                        System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });

            // 视频播放配置
            KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder().showLandscape(false).build();
            // The config built above is portrait-only. A muteMode of 0 keeps the SDK's default
            // sound setting. A value of 1 turns sound off, since !(1 == 1) is false. Any other
            // nonzero value, such as 2, turns sound on.
            if (muteMode != 0) {
                // 设置是否静音
                playConfig.setVideoSoundEnable(!(muteMode == 1));
            }

            // 显示全屏视频
            fullScreenAd.showFullScreenVideoAd(activity, playConfig);
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716205786401L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 请求广告
     */
    @Override
    public void requestAd() {
        long startTime = System.currentTimeMillis();
        // Builds the request from the base class buildScene() and hands a callback to the SDK load
        // manager. The outcome arrives later through one of the callbacks below, not as a return
        // value of requestAd.
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(buildScene().build(), new KsLoadManager.FullScreenVideoAdListener() {

            @Override
            public void onError(int i, String s) {
                // On load failure, logs the SDK code and message and clears load state. It then
                // reports a message formed from the code, a decoded string and the SDK text.
                long startTime = System.currentTimeMillis();
                Logger.error(getLogTagForError(KsFullScreenAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                resetState(KsFullScreenAd.this);
                // 通知调用者
                notifyError(KsFullScreenAd.this, i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1716205786400L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
                long startTime = System.currentTimeMillis();
                Logger.error(getLogTagForLoad(KsFullScreenAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only the first ad in the list is kept, and later entries are ignored. A null
                // list, an empty list or a null first entry all take the failure branch.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    // 记录广告对象
                    setFullScreenAd(KsFullScreenAd.this, list.get(0));
                    // 收集广告信息
                    handleExtraData(getFullScreenAd(KsFullScreenAd.this).getMediaExtraInfo());
                    // Media extra info has already been passed to handleExtraData above. eCPM is
                    // reported only when it is positive, divided by 100 as a double, so 2500
                    // becomes 25.0. Zero or a negative value means no eCPM report.
                    if (getFullScreenAd(KsFullScreenAd.this).getECPM() > 0) {
                        // 获取ecpm信息
                        updateEcpm(KsFullScreenAd.this, getFullScreenAd(KsFullScreenAd.this).getECPM() / 100D);
                    }
                    // 返回广告加载成功
                    if (getAdListenerForLoadCheck(KsFullScreenAd.this) != null) {
                        // onAdLoaded comes last, after the ad, its extra data and its eCPM are
                        // recorded. A listener that calls show from here therefore finds
                        // fullScreenAd set.
                        getAdListenerForLoaded(KsFullScreenAd.this).onAdLoaded();
                    }
                } else {
                    // Mirrors onError, clearing state first and then calling handleError. The
                    // message here is a decoded string rather than an SDK code and text.
                    clearStateAfterLoadFail(KsFullScreenAd.this);
                    applyStatusMessage(KsFullScreenAd.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1716205786400L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // This result callback does no ad handling; loading success and failure are handled
            // only in onFullScreenVideoAdLoad and onError.
            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1716205786400L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716205786401L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads a field, named by a decoded string, straight from the loaded ad object by reflection
     * and casts it to AdInfo. getDeclaredField searches only the ad's own runtime class. A missing
     * field throws NoSuchFieldException, a value of another type throws ClassCastException, and a
     * null fullScreenAd (before any successful load) throws NullPointerException. All of these
     * propagate through the Throwable signature.
     */
    @Override
    public Object getAdInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        Class clsFullScreenAd = fullScreenAd.getClass();
        Field adInfoField = clsFullScreenAd.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        adInfoField.setAccessible(true);
        AdInfo info = (AdInfo) adInfoField.get(fullScreenAd);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716205786401L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }
}
