/*
 * Wraps a KsAdSDK full-screen video ad so the surrounding ad framework can load and show it
 * through the KsBaseAdLoader contract. A load begins in runLoadTask, which hands
 * requestFullScreenAd to the base class. The SDK's load callback then does one of two things: it
 * stores the first returned ad in fullScreenAd and reports onAdLoaded to the shared AdListener3,
 * or it clears the load state and reports an error. showAd later plays the stored ad in portrait
 * and attaches an interaction listener that forwards click, start, skip, end and dismiss events to
 * that same AdListener3. The public static helpers are one-line accessors over adListener, tag and
 * fullScreenAd, which the anonymous callbacks use to reach the outer instance.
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

import java.lang.reflect.Field;
import java.util.List;

/**
 * Holds one loaded ad at a time; each later successful load overwrites fullScreenAd with the new
 * first ad.
 */
public class KsFullScreenAdAdapter extends KsBaseAdLoader {
    /**
     * Null until a load callback delivers a non-empty list. getAdInfo calls getClass on it without
     * a check, so calling getAdInfo before a successful load throws NullPointerException; showAd
     * makes its own null check.
     */
    private KsFullScreenVideoAd fullScreenAd;
    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener fullScreenListener;

    /**
     * Passes every argument straight to KsBaseAdLoader; no SDK call happens until runLoadTask.
     */
    public KsFullScreenAdAdapter(Context context, BaseAdController baseAdController, PositionConfigBean.PositionConfigItem positionConfig, AdListener3 adListener, AdSlotState adSlotState, String amsAdData) {
        super(context, baseAdController, positionConfig, adListener, adSlotState, amsAdData);
    }

    /**
     * Returns true in every case without consulting fullScreenAd; the only readiness check on the
     * ad itself is the one inside showAd.
     */
    @Override
    public boolean isValid() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205786404L) {
            System.out.println(elapsed + DencHelper.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Looks up a field declared directly on the runtime class of fullScreenAd, using the name
     * returned by DencHelper.decode, opens it and casts its value to AdInfo. getDeclaredField does
     * not search superclasses, so a field declared only on a parent class gives
     * NoSuchFieldException. A value of another type fails the cast with ClassCastException, and
     * both exceptions escape through the throws Throwable clause.
     */
    @Override
    public Object getAdInfo() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads the ad's AdInfo through reflection
        Field field = fullScreenAd.getClass().getDeclaredField(DencHelper.decode(new byte[]{}, new byte[]{}));
        // Without this, field.get throws IllegalAccessException whenever the field is not
        // accessible from this class.
        field.setAccessible(true);
        AdInfo info = (AdInfo) field.get(fullScreenAd);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205786404L) {
            System.out.println(elapsed + DencHelper.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    /**
     * Does not call the SDK directly: it passes requestFullScreenAd as a method reference to the
     * inherited runWhenReady, which controls when it is invoked.
     */
    @Override
    public void runLoadTask() {
        long currentTimeMillis = System.currentTimeMillis();
        runWhenReady(this::requestFullScreenAd);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205786404L) {
            System.out.println(elapsed + DencHelper.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Issues one full-screen video load to the KsAdSDK load manager, using the scene from the base
     * class's buildScene, and returns at once; results arrive later in the listener below. Each
     * failure path, onError and the empty-list branch, ends in clearLoadState followed by
     * reportLoadError, while a usable list ends in onAdLoaded.
     */
    private void requestFullScreenAd() {
        long currentTimeMillis = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(buildScene().build(), new KsLoadManager.FullScreenVideoAdListener() {
            // Logs the SDK code and message, then clears the load state before reporting, so the
            // state is already reset when listeners hear of the error. The reported text joins
            // code and message around a decoded separator; for code 5 and message m it is "5",
            // then the separator, then "m". It travels in a parameter named errorCode but carries
            // both parts.
            @Override
            public void onError(int code, String msg) {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.error(KsFullScreenAdAdapter.getErrorTag(KsFullScreenAdAdapter.this),
                        DencHelper.decode(new byte[]{}, new byte[]{}) + code + DencHelper.decode(new byte[]{}, new byte[]{}) + msg);
                KsFullScreenAdAdapter.finishLoad(KsFullScreenAdAdapter.this);
                KsFullScreenAdAdapter.notifyLoadFailed(KsFullScreenAdAdapter.this,
                        code + DencHelper.decode(new byte[]{}, new byte[]{}) + msg);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716205786403L) {
                    System.out.println(elapsed + DencHelper.decode(new byte[]{}, new byte[]{}));
                }
            }

            // A null list, an empty list and a null first element are all treated as no fill. Only
            // list.get(0) is kept: for a list of three ads, the first is stored and the other two
            // are never referenced again.
            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.error(KsFullScreenAdAdapter.getLoadTag(KsFullScreenAdAdapter.this),
                        DencHelper.decode(new byte[]{}, new byte[]{}));
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    KsFullScreenAdAdapter.setFullScreenAd(KsFullScreenAdAdapter.this, list.get(0));
                    KsFullScreenAdAdapter adapter = KsFullScreenAdAdapter.this;
                    // The media extra info reaches handleExtraData before onAdLoaded fires, so
                    // whatever handleExtraData records is in place when the listener reacts to the
                    // load.
                    adapter.handleExtraData(KsFullScreenAdAdapter.getFullScreenAd(adapter).getMediaExtraInfo());

                    // getAdLoadCheckListener and getAdLoadListener both return the same adListener
                    // field, so this is a null guard on one listener. With a null listener the ad
                    // is still stored, but no one is told it loaded. Unlike the failure paths,
                    // this branch does not call clearLoadState.
                    if (KsFullScreenAdAdapter.getAdLoadCheckListener(KsFullScreenAdAdapter.this) != null) {
                        KsFullScreenAdAdapter.getAdLoadListener(KsFullScreenAdAdapter.this).onAdLoaded();
                    }
                } else {
                    // No-fill path: it takes the same two steps as onError, clearing the state
                    // first and reporting second, but it reports a fixed decoded message instead
                    // of a code.
                    KsFullScreenAdAdapter.finishNoAdLoad(KsFullScreenAdAdapter.this);
                    KsFullScreenAdAdapter.notifyNoAdLoaded(KsFullScreenAdAdapter.this,
                            DencHelper.decode(new byte[]{}, new byte[]{}));
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716205786403L) {
                    System.out.println(elapsed + DencHelper.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Only timing code runs here; the stored ad is set solely from
            // onFullScreenVideoAdLoad.
            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716205786403L) {
                    System.out.println(elapsed + DencHelper.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205786404L) {
            System.out.println(elapsed + DencHelper.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isPreloadable() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205786404L) {
            System.out.println(elapsed + DencHelper.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Plays only when an ad is stored, the SDK still reports it enabled through isAdEnable, and an
     * Activity is supplied. If any condition fails, the method returns without playing and without
     * calling any listener, so this path gives callers no failure signal.
     */
    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (fullScreenAd != null && fullScreenAd.isAdEnable() && activity != null) {
            // Forces portrait playback; showLandscape(false) is the only option set, and
            // everything else keeps the builder's defaults.
            KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().showLandscape(false).build();
            // The interaction listener is attached before showFullScreenVideoAd, so events raised
            // as soon as playback begins have a receiver.
            fullScreenAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    long currentTimeMillis = System.currentTimeMillis();
                    Logger.info(KsFullScreenAdAdapter.getClickTag(KsFullScreenAdAdapter.this),
                            DencHelper.decode(new byte[]{}, new byte[]{}));

                    // getClickCheckListener and getClickListener read the same adListener field,
                    // so with a null listener the click is logged and then dropped.
                    if (KsFullScreenAdAdapter.getClickCheckListener(KsFullScreenAdAdapter.this) != null) {
                        KsFullScreenAdAdapter.getClickListener(KsFullScreenAdAdapter.this).onAdClicked();
                    }

                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1716205786403L) {
                        System.out.println(elapsed + DencHelper.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Sends two notifications in a fixed order, onAdDismiss and then onAdClosed. Both
                // go to the same AdListener3, because getPageDismissListener and
                // getPageDismissCallback each return adListener, so one dismissal reaches that
                // listener twice under different methods.
                @Override
                public void onPageDismiss() {
                    long currentTimeMillis = System.currentTimeMillis();
                    Logger.info(KsFullScreenAdAdapter.getDismissTag(KsFullScreenAdAdapter.this),
                            DencHelper.decode(new byte[]{}, new byte[]{}));

                    if (KsFullScreenAdAdapter.getPageDismissCheckListener(KsFullScreenAdAdapter.this) != null) {
                        KsFullScreenAdAdapter.getPageDismissListener(KsFullScreenAdAdapter.this).onAdDismiss();
                        KsFullScreenAdAdapter.getPageDismissCallback(KsFullScreenAdAdapter.this).onAdClosed();
                    }

                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1716205786403L) {
                        System.out.println(elapsed + DencHelper.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // This callback sends only onSkippedVideo; it does not send onVideoFinish on its
                // own.
                @Override
                public void onSkippedVideo() {
                    long currentTimeMillis = System.currentTimeMillis();
                    Logger.info(KsFullScreenAdAdapter.getSkipTag(KsFullScreenAdAdapter.this),
                            DencHelper.decode(new byte[]{}, new byte[]{}));

                    if (KsFullScreenAdAdapter.getSkipCheckListener(KsFullScreenAdAdapter.this) != null) {
                        KsFullScreenAdAdapter.getSkipListener(KsFullScreenAdAdapter.this).onSkippedVideo();
                    }

                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1716205786403L) {
                        System.out.println(elapsed + DencHelper.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Playback completion maps to onVideoFinish on adListener, guarded by the same
                // null test as the other events.
                @Override
                public void onVideoPlayEnd() {
                    long currentTimeMillis = System.currentTimeMillis();
                    Logger.info(KsFullScreenAdAdapter.getEndTag(KsFullScreenAdAdapter.this),
                            DencHelper.decode(new byte[]{}, new byte[]{}));

                    if (KsFullScreenAdAdapter.getPlayEndCheckListener(KsFullScreenAdAdapter.this) != null) {
                        KsFullScreenAdAdapter.getPlayEndListener(KsFullScreenAdAdapter.this).onVideoFinish();
                    }

                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1716205786403L) {
                        System.out.println(elapsed + DencHelper.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Playback errors are logged with the error code and extra value only; no
                // AdListener3 method is called from this callback.
                @Override
                public void onVideoPlayError(int errorCode, int extra) {
                    long currentTimeMillis = System.currentTimeMillis();
                    Logger.info(KsFullScreenAdAdapter.getPlayErrorTag(KsFullScreenAdAdapter.this),
                            DencHelper.decode(new byte[]{}, new byte[]{}) + errorCode
                            + DencHelper.decode(new byte[]{}, new byte[]{}) + extra);
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1716205786403L) {
                        System.out.println(elapsed + DencHelper.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Video start maps to onAdShowed, so listeners learn of the showing when playback
                // starts, not when showFullScreenVideoAd is called.
                @Override
                public void onVideoPlayStart() {
                    long currentTimeMillis = System.currentTimeMillis();
                    Logger.info(KsFullScreenAdAdapter.getStartTag(KsFullScreenAdAdapter.this),
                            DencHelper.decode(new byte[]{}, new byte[]{}));

                    if (KsFullScreenAdAdapter.getPlayStartCheckListener(KsFullScreenAdAdapter.this) != null) {
                        KsFullScreenAdAdapter.getPlayStartListener(KsFullScreenAdAdapter.this).onAdShowed();
                    }

                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1716205786403L) {
                        System.out.println(elapsed + DencHelper.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // Runs last, after the config and listener are ready, and sits inside the guard, so it
            // never receives a null ad or Activity.
            fullScreenAd.showFullScreenVideoAd(activity, config);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205786404L) {
            System.out.println(elapsed + DencHelper.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used by the onError path. Both finishLoad and finishNoAdLoad reduce to clearLoadState on the
     * given adapter, and each runs before its matching error report.
     */
    public static void finishLoad(KsFullScreenAdAdapter adAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        adAdapter.clearLoadState();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205786404L) {
            System.out.println(elapsed + DencHelper.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used by the no-fill branch of the load callback; it has the same effect as finishLoad.
     */
    public static void finishNoAdLoad(KsFullScreenAdAdapter adAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        adAdapter.clearLoadState();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205786405L) {
            System.out.println(elapsed + DencHelper.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Both notifyNoAdLoaded and notifyLoadFailed forward their text to reportLoadError unchanged.
     * The errorCode parameter may hold a code-plus-message string or a plain message.
     */
    public static void notifyNoAdLoaded(KsFullScreenAdAdapter adAdapter, String errorCode) {
        long currentTimeMillis = System.currentTimeMillis();
        adAdapter.reportLoadError(errorCode);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205786405L) {
            System.out.println(elapsed + DencHelper.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used only by onError, whose text has the code first, then the separator, then the message.
     */
    public static void notifyLoadFailed(KsFullScreenAdAdapter adAdapter, String errorCode) {
        long currentTimeMillis = System.currentTimeMillis();
        adAdapter.reportLoadError(errorCode);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205786404L) {
            System.out.println(elapsed + DencHelper.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Every AdListener3 accessor in this class returns the same adListener field, whatever its
     * name. The callbacks use a "check" getter to test for null and a plain getter to call the
     * listener.
     */
    public static AdListener3 getPageDismissCheckListener(KsFullScreenAdAdapter adAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = adAdapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205786404L) {
            System.out.println(elapsed + DencHelper.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * The only writer of fullScreenAd in this class. It returns its argument, so passing ad A
     * stores A and returns A; the load callback ignores the return value.
     */
    public static KsFullScreenVideoAd setFullScreenAd(KsFullScreenAdAdapter adAdapter, KsFullScreenVideoAd fullScreenAd) {
        long currentTimeMillis = System.currentTimeMillis();
        adAdapter.fullScreenAd = fullScreenAd;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205786404L) {
            System.out.println(elapsed + DencHelper.decode(new byte[]{}, new byte[]{}));
        }
        return fullScreenAd;
    }

    /**
     * All tag accessors (skip, end, load, error, click, dismiss, start, play error) return the
     * same inherited tag field, so every log line from this adapter carries one tag.
     */
    public static String getSkipTag(KsFullScreenAdAdapter adAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = adAdapter.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205786404L) {
            System.out.println(elapsed + DencHelper.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Serves as the null test before getSkipListener in onSkippedVideo.
     */
    public static AdListener3 getSkipCheckListener(KsFullScreenAdAdapter adAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = adAdapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205786404L) {
            System.out.println(elapsed + DencHelper.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getSkipListener(KsFullScreenAdAdapter adAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = adAdapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205786404L) {
            System.out.println(elapsed + DencHelper.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getEndTag(KsFullScreenAdAdapter adAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = adAdapter.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205786404L) {
            System.out.println(elapsed + DencHelper.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Serves as the null test before getPlayEndListener in onVideoPlayEnd.
     */
    public static AdListener3 getPlayEndCheckListener(KsFullScreenAdAdapter adAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = adAdapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205786404L) {
            System.out.println(elapsed + DencHelper.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getPlayEndListener(KsFullScreenAdAdapter adAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = adAdapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205786404L) {
            System.out.println(elapsed + DencHelper.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getLoadTag(KsFullScreenAdAdapter adAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = adAdapter.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205786404L) {
            System.out.println(elapsed + DencHelper.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the field as it is, possibly null; the load callback calls it only right after
     * setFullScreenAd has stored a non-null ad.
     */
    public static KsFullScreenVideoAd getFullScreenAd(KsFullScreenAdAdapter adAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        KsFullScreenVideoAd fullScreenAd = adAdapter.fullScreenAd;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205786404L) {
            System.out.println(elapsed + DencHelper.decode(new byte[]{}, new byte[]{}));
        }
        return fullScreenAd;
    }

    /**
     * Serves only as the null test before getAdLoadListener in the load callback.
     */
    public static AdListener3 getAdLoadCheckListener(KsFullScreenAdAdapter adAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = adAdapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205786404L) {
            System.out.println(elapsed + DencHelper.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adListener for the onAdLoaded call; it is the same object that
     * getAdLoadCheckListener just tested.
     */
    public static AdListener3 getAdLoadListener(KsFullScreenAdAdapter adAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = adAdapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205786405L) {
            System.out.println(elapsed + DencHelper.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Serves as the null test before getClickListener in onAdClicked.
     */
    public static AdListener3 getClickCheckListener(KsFullScreenAdAdapter adAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = adAdapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205786404L) {
            System.out.println(elapsed + DencHelper.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Tags the onError log line that carries the SDK code and message.
     */
    public static String getErrorTag(KsFullScreenAdAdapter adAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = adAdapter.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205786404L) {
            System.out.println(elapsed + DencHelper.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getClickTag(KsFullScreenAdAdapter adAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = adAdapter.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205786404L) {
            System.out.println(elapsed + DencHelper.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener3 getClickListener(KsFullScreenAdAdapter adAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = adAdapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205786404L) {
            System.out.println(elapsed + DencHelper.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getDismissTag(KsFullScreenAdAdapter adAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = adAdapter.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205786404L) {
            System.out.println(elapsed + DencHelper.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns adListener for onAdDismiss, which always comes before onAdClosed.
     */
    public static AdListener3 getPageDismissListener(KsFullScreenAdAdapter adAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = adAdapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205786404L) {
            System.out.println(elapsed + DencHelper.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Though named a callback, it returns the same adListener as getPageDismissListener, so
     * onAdClosed goes to that one object.
     */
    public static AdListener3 getPageDismissCallback(KsFullScreenAdAdapter adAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = adAdapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205786404L) {
            System.out.println(elapsed + DencHelper.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getStartTag(KsFullScreenAdAdapter adAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = adAdapter.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205786404L) {
            System.out.println(elapsed + DencHelper.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Serves as the null test before getPlayStartListener in onVideoPlayStart.
     */
    public static AdListener3 getPlayStartCheckListener(KsFullScreenAdAdapter adAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = adAdapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205786404L) {
            System.out.println(elapsed + DencHelper.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adListener for onAdShowed.
     */
    public static AdListener3 getPlayStartListener(KsFullScreenAdAdapter adAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = adAdapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205786404L) {
            System.out.println(elapsed + DencHelper.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Used only by onVideoPlayError for its log line, which holds the error code and extra value.
     */
    public static String getPlayErrorTag(KsFullScreenAdAdapter adAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = adAdapter.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205786404L) {
            System.out.println(elapsed + DencHelper.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }
}
