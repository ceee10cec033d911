/*
 * Loads one feed ad through the KsAdSDK load manager and later adds that ad's view to the slot's
 * container. runLoadTask builds a scene for a single ad, sized to the container width when known,
 * and defers loadFeedAd through runWhenReady. The load callback either reports failure through
 * notifyLoadFailed and reportLoadFailure, or stores the first ad, mutes its video and installs an
 * interaction listener that forwards show, click and dislike events to the AdListener3 before
 * signalling onAdLoaded. showAd and getAdInfo depend on that stored ad, so they only do useful
 * work after a successful load. The static helpers read and write this instance's fields on behalf
 * of the anonymous callbacks.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Loader for a single feed ad position, built on KsBaseAdLoader, from which it uses logTag,
 * listener, adSlotState, buildScene, runWhenReady, handleExtraData, notifyLoadFailed and
 * reportLoadFailure.
 */
public class KsFeedAdProvider extends KsBaseAdLoader {
    /**
     * Ad from the latest successful load. It stays null until onFeedAdLoad receives a list whose
     * first element is non-null, and each later load that succeeds replaces it.
     */
    private KsFeedAd feedAd;
    /**
     * Listener created in onFeedAdLoad and kept here so that showAd can attach it to the ad again
     * just before the view is added.
     */
    private KsFeedAd.AdInteractionListener interactionListener;

    /**
     * Passes every argument to the base loader unchanged; this class adds no setup of its own.
     */
    public KsFeedAdProvider(Context context, BaseAdController baseAdController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 adListener, AdSlotState adSlotState, String str) {
        super(context, baseAdController, positionConfigItem, adListener, adSlotState, str);
    }

    /**
     * Sends the load request to the SDK, and the outcome arrives later in exactly one of the two
     * callbacks below. Those callbacks are anonymous classes, so they reach this instance's fields
     * and inherited members through the static helpers that take the provider as a parameter.
     */
    private void loadFeedAd(KsScene.Builder builder) {
        long currentTimeMillis = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadConfigFeedAd(builder.build(), new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int i, String str) {
                long currentTimeMillis2 = System.currentTimeMillis();
                // The log line joins the SDK error code i and its message str, tagged with this
                // loader's logTag.
                Logger.error(KsFeedAdProvider.getPositionKeyForError(KsFeedAdProvider.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                // The failure is signalled before it is reported, and the report text is the code,
                // a separator and the message joined together.
                KsFeedAdProvider.handleLoadError(KsFeedAdProvider.this);
                KsFeedAdProvider.reportLoadError(KsFeedAdProvider.this, i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1716205786407L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFeedAdLoad(@Nullable List<KsFeedAd> list) {
                long currentTimeMillis2 = System.currentTimeMillis();
                Logger.error(KsFeedAdProvider.getPositionKeyForLoad(KsFeedAdProvider.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null list, an empty list and a list whose first element is null all count as
                // an empty result. Only index 0 is ever used, so if the SDK returns three ads the
                // other two are dropped, which fits the adNum(1) request.
                if (list == null || list.size() <= 0 || list.get(0) == null) {
                    KsFeedAdProvider.handleEmptyResult(KsFeedAdProvider.this);
                    KsFeedAdProvider.reportEmptyResult(KsFeedAdProvider.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // The ad has to be stored first, because every step that follows reads it back
                    // through getFeedAd rather than through a local variable.
                    KsFeedAdProvider.setFeedAd(KsFeedAdProvider.this, list.get(0));
                    // Passes the ad's media extra info to the base loader's handleExtraData before
                    // any listener is notified.
                    KsFeedAdProvider.this.handleExtraData(KsFeedAdProvider.getFeedAd(KsFeedAdProvider.this).getMediaExtraInfo());
                    // Video sound is turned off before the ad can be shown.
                    KsFeedAdProvider.getFeedAd(KsFeedAdProvider.this).setVideoSoundEnable(false);
                    // The listener is held in a field as well as attached here, because showAd
                    // sets it on the ad again when it adds the view.
                    KsFeedAdProvider.setInteractionListener(KsFeedAdProvider.this, new KsFeedAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            long currentTimeMillis3 = System.currentTimeMillis();
                            Logger.info(KsFeedAdProvider.getPositionKeyForClick(KsFeedAdProvider.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // Each callback checks the AdListener3 for null before forwarding. The
                            // helper used for the check and the one used for the call both return
                            // the same listener field, so they refer to the same object.
                            if (KsFeedAdProvider.getAdDataForClick(KsFeedAdProvider.this) != null) {
                                KsFeedAdProvider.getAdDataForClickEvent(KsFeedAdProvider.this).onAdClicked();
                            }
                            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                            if (currentTimeMillis4 > 1716205786406L) {
                                System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdShow() {
                            long currentTimeMillis3 = System.currentTimeMillis();
                            Logger.info(KsFeedAdProvider.getPositionKeyForShow(KsFeedAdProvider.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (KsFeedAdProvider.getAdDataForShow(KsFeedAdProvider.this) != null) {
                                KsFeedAdProvider.getAdDataForShowEvent(KsFeedAdProvider.this).onAdShowed();
                            }
                            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                            if (currentTimeMillis4 > 1716205786406L) {
                                System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onDislikeClicked() {
                            long currentTimeMillis3 = System.currentTimeMillis();
                            // A dislike is passed to the outer listener as onAdClosed; apart from
                            // logging, no other state changes here.
                            Logger.info(KsFeedAdProvider.getPositionKeyForDislike(KsFeedAdProvider.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (KsFeedAdProvider.getAdDataForDislike(KsFeedAdProvider.this) != null) {
                                KsFeedAdProvider.getAdDataForClose(KsFeedAdProvider.this).onAdClosed();
                            }
                            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                            if (currentTimeMillis4 > 1716205786406L) {
                                System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onDownloadTipsDialogDismiss() {
                            // The download-tips dialog callbacks forward nothing, so the outer
                            // listener never sees these events.
                            long currentTimeMillis3 = System.currentTimeMillis();
                            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                            if (currentTimeMillis4 > 1716205786406L) {
                                System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onDownloadTipsDialogShow() {
                            long currentTimeMillis3 = System.currentTimeMillis();
                            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                            if (currentTimeMillis4 > 1716205786406L) {
                                System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
                    // Attaches the stored listener now, so events raised before showAd still reach
                    // the AdListener3.
                    KsFeedAdProvider.getFeedAd(KsFeedAdProvider.this).setAdInteractionListener(KsFeedAdProvider.getInteractionListener(KsFeedAdProvider.this));
                    // onAdLoaded is reached only on the success path, after the ad has been
                    // stored, muted and given its listener, so the receiver can call showAd
                    // straight away.
                    if (KsFeedAdProvider.getAdDataOnLoad(KsFeedAdProvider.this) != null) {
                        KsFeedAdProvider.getAdDataForLoad(KsFeedAdProvider.this).onAdLoaded();
                    }
                }
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1716205786407L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205786408L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Empty-result reporting and error reporting, below, both hand their text to
     * reportLoadFailure. They differ only in which callback calls them and in the text passed.
     */
    public static void reportEmptyResult(KsFeedAdProvider ksFeedAdProvider, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        ksFeedAdProvider.reportLoadFailure(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205786408L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportLoadError(KsFeedAdProvider ksFeedAdProvider, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        ksFeedAdProvider.reportLoadFailure(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205786408L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each getPositionKeyFor* helper returns the same logTag, and the name only marks which
     * callback asks for it.
     */
    public static String getPositionKeyForLoad(KsFeedAdProvider ksFeedAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksFeedAdProvider.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205786408L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * handleEmptyResult and handleLoadError both end in notifyLoadFailed, so a failed request and
     * an empty result look the same to the base loader.
     */
    public static void handleEmptyResult(KsFeedAdProvider ksFeedAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        ksFeedAdProvider.notifyLoadFailed();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205786408L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getPositionKeyForShow(KsFeedAdProvider ksFeedAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksFeedAdProvider.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205786408L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static void handleLoadError(KsFeedAdProvider ksFeedAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        ksFeedAdProvider.notifyLoadFailed();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205786408L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getPositionKeyForError(KsFeedAdProvider ksFeedAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksFeedAdProvider.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205786408L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getPositionKeyForClick(KsFeedAdProvider ksFeedAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksFeedAdProvider.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205786408L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getPositionKeyForDislike(KsFeedAdProvider ksFeedAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksFeedAdProvider.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205786408L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Each getAdData* helper returns the same inherited listener field, which can be null. That is
     * why the callbacks check it before every call.
     */
    public static AdListener3 getAdDataForLoad(KsFeedAdProvider ksFeedAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener3 = ksFeedAdProvider.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205786408L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener3;
    }

    public static AdListener3 getAdDataForShow(KsFeedAdProvider ksFeedAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener3 = ksFeedAdProvider.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205786408L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener3;
    }

    public static AdListener3 getAdDataForShowEvent(KsFeedAdProvider ksFeedAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener3 = ksFeedAdProvider.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205786408L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener3;
    }

    public static AdListener3 getAdDataForClick(KsFeedAdProvider ksFeedAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener3 = ksFeedAdProvider.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205786408L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener3;
    }

    public static AdListener3 getAdDataForClickEvent(KsFeedAdProvider ksFeedAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener3 = ksFeedAdProvider.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205786408L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener3;
    }

    public static AdListener3 getAdDataForDislike(KsFeedAdProvider ksFeedAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener3 = ksFeedAdProvider.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205786408L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener3;
    }

    public static AdListener3 getAdDataForClose(KsFeedAdProvider ksFeedAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener3 = ksFeedAdProvider.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205786408L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener3;
    }

    public static AdListener3 getAdDataOnLoad(KsFeedAdProvider ksFeedAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener3 = ksFeedAdProvider.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205786408L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener3;
    }

    /**
     * Returns the stored interaction listener, which is null until a load has succeeded.
     */
    public static KsFeedAd.AdInteractionListener getInteractionListener(KsFeedAdProvider ksFeedAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        KsFeedAd.AdInteractionListener adInteractionListener = ksFeedAdProvider.interactionListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205786408L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInteractionListener;
    }

    /**
     * Stores the ad and returns the same reference, so the call can be used as an expression.
     */
    public static KsFeedAd setFeedAd(KsFeedAdProvider ksFeedAdProvider, KsFeedAd ksFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        ksFeedAdProvider.feedAd = ksFeedAd;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205786408L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksFeedAd;
    }

    /**
     * Returns the stored ad, which is null before the first successful load.
     */
    public static KsFeedAd getFeedAd(KsFeedAdProvider ksFeedAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        KsFeedAd ksFeedAd = ksFeedAdProvider.feedAd;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205786408L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksFeedAd;
    }

    /**
     * Stores the listener and returns it, in the same way as setFeedAd.
     */
    public static KsFeedAd.AdInteractionListener setInteractionListener(KsFeedAdProvider ksFeedAdProvider, KsFeedAd.AdInteractionListener adInteractionListener) {
        long currentTimeMillis = System.currentTimeMillis();
        ksFeedAdProvider.interactionListener = adInteractionListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205786408L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInteractionListener;
    }

    @Override
    public Object getAdInfo() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // The ad info is held in a private field of the SDK's feed ad object
        Field declaredField = this.feedAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The field is private, so it must be made accessible before Field.get. Without this step,
        // get throws IllegalAccessException.
        declaredField.setAccessible(true);
        AdInfo adInfo = (AdInfo) declaredField.get(this.feedAd);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205786408L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    @Override
    public void runLoadTask() {
        long currentTimeMillis = System.currentTimeMillis();
        KsScene.Builder buildScene = buildScene();
        // Asks for a single ad, which matches the callback keeping only the first element.
        buildScene.adNum(1);
        AdSlotState adSlotState = this.adSlotState;
        // The container width is applied only if both the slot state and its container exist and
        // the width is non-zero. A container that has not been laid out yet reports 0, and in that
        // case the scene keeps whatever width buildScene gave it.
        if (!(adSlotState == null || adSlotState.getContainer() == null)) {
            int width = this.adSlotState.getContainer().getWidth();
            if (width != 0) {
                buildScene.width(width);
            }
        }
        // runWhenReady decides when loadFeedAd runs, so the SDK request may go out after
        // runLoadTask has already returned.
        runWhenReady(() -> loadFeedAd(buildScene));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205786407L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isPreloadable() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205786407L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!(this.feedAd == null || activity == null || this.feedAd.getFeedView(activity).getParent() != null || this.adSlotState == null || this.adSlotState.getContainer() == null)) {
            // Attaches the stored listener again before the view goes on screen, so show and click
            // events are forwarded from this point on.
            this.feedAd.setAdInteractionListener(this.interactionListener);
            this.adSlotState.getContainer().addView(this.feedAd.getFeedView(activity));
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205786408L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
