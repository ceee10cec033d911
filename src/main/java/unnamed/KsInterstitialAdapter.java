/*
 * Adapts the KsAdSDK interstitial ad to the shared loader base. loadAd asks the SDK load manager
 * for an ad and keeps the first one returned. It then attaches an interaction listener that
 * forwards clicks, shows, page dismissal and skips to adListener, and reports onAdLoaded. show
 * later re-attaches that listener and displays the ad on an activity, with sound set from
 * muteMode. getAdInfo reads the ad's internal template by reflection to expose its first AdInfo.
 * Both show and getAdInfo depend on interstitialAd, which only a successful load sets.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 快手插屏广告适配器
 */
public class KsInterstitialAdapter extends KsBaseAdLoader {

    /**
     * Set only in onInterstitialAdLoad. It stays null after a load error or an empty result, which
     * is why show checks it before use.
     */
    private KsInterstitialAd interstitialAd;
    /**
     * Kept as a field so show can attach the same callbacks again before each display.
     */
    private KsInterstitialAd.AdInteractionListener interactionListener;

    /**
     * All arguments go to the superclass. logTag, adListener and muteMode, used below, are not
     * declared here and come from the superclass chain.
     */
    public KsInterstitialAdapter(Context context, BaseAdController controller, PositionConfigBean.PositionConfigItem configItem,
                                 AdListener3 listener, AdSlotState slotState, String adTag) {
        super(context, controller, configItem, listener, slotState, adTag);
    }

    @Override
    public void loadAd() {
        final long startTime = System.currentTimeMillis();
        // buildScene comes from the base loader and returns a builder, so the request scene is
        // finished here.
        KsScene scene = buildScene().build();
        // Results arrive through this listener, not as a return value, so loadAd returns before
        // any ad is ready.
        KsAdSDK.getLoadManager().loadInterstitialAd(scene, new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onError(int i, String s) {
                final long startTime = System.currentTimeMillis();
                Logger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                // The base load state is reset before the failure is reported. The error text is
                // the numeric code and the SDK message joined by a fixed separator string.
                clearLoadState();
                handleError(i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                final long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1716205786413L)
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> list) {
                final long startTime = System.currentTimeMillis();
                Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + list);
                // A null or empty list counts as a failure and takes the same reset-then-report
                // path as onError, then returns early.
                if (list == null || list.size() == 0) {
                    clearLoadState();
                    handleError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    final long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1716205786413L)
                        System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                // Only the first ad is kept. If the SDK returns three ads, indexes 1 and 2 are
                // dropped.
                interstitialAd = list.get(0);
                // The ad's media extra info is handed to the base handleExtraData before the
                // listener is built or the load is reported.
                handleExtraData(interstitialAd.getMediaExtraInfo());
                // Only clicks, shows, page dismissal and skips reach adListener. Close, video
                // start, video end and video error are logged only.
                interactionListener = new KsInterstitialAd.AdInteractionListener() {

                    /**
                     * 点击广告
                     */
                    @Override
                    public void onAdClicked() {
                        final long startTime = System.currentTimeMillis();
                        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // adListener may be null, so every forward is guarded. Without a listener
                        // the event is just logged.
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        final long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1716205786413L)
                            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    /**
                     * 关闭广告
                     */
                    @Override
                    public void onAdClosed() {
                        final long startTime = System.currentTimeMillis();
                        // No close is forwarded here, because onPageDismiss already sends
                        // onAdClosed. Forwarding from both would report one close twice.
                        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        final long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1716205786413L)
                            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    /**
                     * 广告展示
                     */
                    @Override
                    public void onAdShow() {
                        final long startTime = System.currentTimeMillis();
                        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdShow();
                        }
                        final long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1716205786413L)
                            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    /**
                     * 广告页面消失
                     */
                    @Override
                    public void onPageDismiss() {
                        final long startTime = System.currentTimeMillis();
                        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            // Page dismissal is what the rest of the program sees as the ad
                            // closing.
                            adListener.onAdClosed();
                        }
                        final long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1716205786413L)
                            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    /**
                     * 跳过视频播放回调
                     */
                    @Override
                    public void onSkippedAd() {
                        final long startTime = System.currentTimeMillis();
                        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            // A skip of the video is reported as onSkippedVideo.
                            adListener.onSkippedVideo();
                        }
                        final long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1716205786413L)
                            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    /**
                     * 视频播放结束回调
                     */
                    @Override
                    public void onVideoPlayEnd() {
                        final long startTime = System.currentTimeMillis();
                        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        final long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1716205786413L)
                            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    /**
                     * 视频播放失败
                     */
                    @Override
                    public void onVideoPlayError(int what, int extra) {
                        final long startTime = System.currentTimeMillis();
                        // The two error codes are only logged. No failure is passed to adListener
                        // or handleError, so callers see no error event for a playback failure.
                        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + what + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                        final long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1716205786413L)
                            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    /**
                     * 视频开始播放回调
                     */
                    @Override
                    public void onVideoPlayStart() {
                        final long startTime = System.currentTimeMillis();
                        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        final long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1716205786413L)
                            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                };
                // The listener is attached right after loading, so callbacks work even before show
                // attaches it again.
                interstitialAd.setAdInteractionListener(interactionListener);
                if (adListener != null) {
                    // onAdLoaded fires only after interstitialAd and interactionListener are both
                    // stored. A caller that calls show from inside this callback finds both
                    // already set.
                    adListener.onAdLoaded();
                }
                final long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1716205786413L)
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onRequestResult(int adNumber) {
                final long startTime = System.currentTimeMillis();
                // The count of ads the request reports is logged and not used further.
                Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adNumber);
                final long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1716205786413L)
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716205786414L)
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public Object getAdInfo() throws Throwable {
        // Precondition: a successful load must have set interstitialAd. Otherwise
        // interstitialAd.getClass() throws NullPointerException, which the throws Throwable
        // signature passes to the caller.
        final long startTime = System.currentTimeMillis();
        // 通过反射读取广告模板
        Class<?> clz = interstitialAd.getClass();
        // The field is looked up by name on the ad's runtime class. If that class does not declare
        // it, NoSuchFieldException propagates to the caller.
        Field field = clz.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // setAccessible lets a non-public declared field be read.
        field.setAccessible(true);
        // field.get returns Object. A value that is not an AdTemplate makes the cast throw
        // ClassCastException.
        AdTemplate adTemplate = (AdTemplate) field.get(interstitialAd);
        AdInfo adInfo = null;
        // A null template, or one whose adInfoList is empty, makes the method return null rather
        // than throw.
        if (adTemplate != null) {
            if (adTemplate.adInfoList.size() > 0) {
                adInfo = adTemplate.adInfoList.get(0);
            }
        }
        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716205786414L)
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adInfo;
    }

    @Override
    public void runLoadTask() {
        final long startTime = System.currentTimeMillis();
        // The load is not started directly. loadAd is wrapped in a lambda and handed to the base
        // runWhenReady, which decides when it runs.
        runWhenReady(()-> loadAd());
        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716205786414L)
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public boolean isPreloadable() {
        final long startTime = System.currentTimeMillis();
        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716205786414L)
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Always true, telling the base that this ad may be loaded ahead of the moment it is
        // shown.
        return true;
    }

    @Override
    public AdSourceType getAdSourceType() {
        final long startTime = System.currentTimeMillis();
        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716205786414L)
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The interstitial is reported to the framework as the INTERACTION source type.
        return AdSourceType.INTERACTION;
    }

    @Override
    public void show(Activity activity) {
        final long startTime = System.currentTimeMillis();
        // With no loaded ad or no activity, show returns silently. No callback fires, so the
        // caller gets no signal that nothing was displayed.
        if (interstitialAd == null || activity == null) {
            final long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716205786414L)
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().build();
        // The stored listener is attached again before every display, so callbacks keep reaching
        // adListener on each show.
        interstitialAd.setAdInteractionListener(interactionListener);
        // 0 保持默认，1 静音
        int soundSetting = this.muteMode;
        if (soundSetting != 0) {
            config.setVideoSoundEnable(soundSetting != 1);
        }
        // The ad is shown on the given activity with the config built above. Show, click and
        // dismiss events then come back through interactionListener.
        interstitialAd.showInterstitialAd(activity, config);
        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716205786414L)
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
