/*
 * Requests a native ad from the Kuaishou ad SDK and passes the result to the shared ad-loading
 * base classes. runLoadTask defers loadNativeAd2 through runWhenReady. The SDK then calls one of
 * two callbacks in an anonymous listener: onError or onNativeAdLoad. The listener reaches this
 * loader's state only through the public static accessors below. A successful load stores the
 * first SDK ad in this class's private nativeAd and a NativeAdWrapper in the inherited AdLoader
 * nativeAd field. getAdInfo later reads the SDK ad, so it depends on a completed load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.lang.reflect.Field;
import java.util.List;

public class KsNativeAdLoader extends KsBaseAdLoader {
    /**
     * Shadows the inherited AdLoader field of the same name. This one holds the raw SDK ad, while
     * the inherited one holds the wrapper.
     */
    private KsNativeAd nativeAd;

    public KsNativeAdLoader(Context context, BaseAdController adController, PositionConfigBean.PositionConfigItem adDataConfig, AdListener3 adListener, AdSlotState adSlot, String str) {
        super(context, adController, adDataConfig, adListener, adSlot, str);
    }

    private void loadNativeAd2() {
        long startTime = System.currentTimeMillis();
        // buildScene() supplies the request parameters. Only the callbacks below react to the
        // outcome, because this method returns as soon as the request is handed to the SDK.
        KsAdSDK.getLoadManager().loadNativeAd(buildScene().build(), new KsLoadManager.NativeAdListener() {
            @Override
            public void onError(int code, String msg) {
                long startTime = System.currentTimeMillis();
                // Logs under the loader's logTag before clearing state, so the log entry is
                // written even if the error handling that follows fails.
                Logger.info(KsNativeAdLoader.getErrorText(KsNativeAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The load state is cleared before handleError runs, so anything handleError
                // triggers sees the loader as no longer loading.
                KsNativeAdLoader.resetStateAfterError(KsNativeAdLoader.this);
                // The SDK's numeric code and message are joined with a decoded separator into one
                // error string.
                KsNativeAdLoader.notifyError(KsNativeAdLoader.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205786405L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeAdLoad(@Nullable List<KsNativeAd> adList) {
                long startTime = System.currentTimeMillis();
                // Only the first ad in the list is used. A null list, an empty list and a null
                // first entry are all treated as a failed load.
                if (adList == null || adList.isEmpty() || adList.get(0) == null) {
                    KsNativeAdLoader.resetForEmptyAd(KsNativeAdLoader.this);
                    KsNativeAdLoader.notifyLoadFailed(KsNativeAdLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    KsNativeAdLoader.setNativeAd(KsNativeAdLoader.this, adList.get(0));
                    // The extra info is read from the just-stored ad, so setNativeAd must run
                    // first or getNativeAd would return the previous value.
                    KsNativeAdLoader.this.handleExtraData(KsNativeAdLoader.getNativeAd(KsNativeAdLoader.this).getMediaExtraInfo());
                    // The wrapper gets the same listener that is notified below, so later wrapper
                    // events reach the same receiver as onAdLoaded.
                    KsNativeAdLoader.setExtraInfo(KsNativeAdLoader.this, new NativeAdWrapper(KsNativeAdLoader.getNativeAd(KsNativeAdLoader.this), KsNativeAdLoader.getListener(KsNativeAdLoader.this)));
                    // The null check and the call read the same adListener field through two
                    // accessors, so onAdLoaded is skipped when no listener was supplied.
                    if (KsNativeAdLoader.getAdListener(KsNativeAdLoader.this) != null) {
                        KsNativeAdLoader.getAdListenerRef(KsNativeAdLoader.this).onAdLoaded();
                    }
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205786405L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786406L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This accessor and those that follow exist for the anonymous listener. Each reads or writes
     * one field or forwards one call on the given loader.
     */
    public static KsNativeAd getNativeAd(KsNativeAdLoader ksNativeAdLoader) {
        long startTime = System.currentTimeMillis();
        KsNativeAd ksNativeAd = ksNativeAdLoader.nativeAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786406L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksNativeAd;
    }

    public static void notifyError(KsNativeAdLoader ksNativeAdLoader, String str) {
        long startTime = System.currentTimeMillis();
        ksNativeAdLoader.handleError(str);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786406L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * getAdListener, getAdListenerRef and getListener all return the same adListener field.
     */
    public static AdListener3 getAdListener(KsNativeAdLoader ksNativeAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener3 adListener2 = ksNativeAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786406L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * The ad is returned so the call can be used as an expression, the way a plain assignment can.
     */
    public static KsNativeAd setNativeAd(KsNativeAdLoader ksNativeAdLoader, KsNativeAd ksNativeAd) {
        long startTime = System.currentTimeMillis();
        ksNativeAdLoader.nativeAd = ksNativeAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786406L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksNativeAd;
    }

    /**
     * The cast to AdLoader is needed to reach the superclass's nativeAd field. Without it, the
     * name resolves to this class's KsNativeAd field, and a NativeAdBase cannot be assigned to it.
     */
    public static NativeAdBase setExtraInfo(KsNativeAdLoader ksNativeAdLoader, NativeAdBase mediaExtraInfo) {
        long startTime = System.currentTimeMillis();
        ((AdLoader) ksNativeAdLoader).nativeAd = mediaExtraInfo;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786406L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mediaExtraInfo;
    }

    /**
     * Behaves the same as notifyError, since both forward to handleError. The two names only
     * separate the empty-list path from the SDK error path.
     */
    public static void notifyLoadFailed(KsNativeAdLoader ksNativeAdLoader, String str) {
        long startTime = System.currentTimeMillis();
        ksNativeAdLoader.handleError(str);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786406L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener3 getAdListenerRef(KsNativeAdLoader ksNativeAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener3 adListener2 = ksNativeAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786406L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    public static AdListener3 getListener(KsNativeAdLoader ksNativeAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener3 adListener2 = ksNativeAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786406L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * resetStateAfterError and resetForEmptyAd both call clearLoadState.
     */
    public static void resetStateAfterError(KsNativeAdLoader ksNativeAdLoader) {
        long startTime = System.currentTimeMillis();
        ksNativeAdLoader.clearLoadState();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786406L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void resetForEmptyAd(KsNativeAdLoader ksNativeAdLoader) {
        long startTime = System.currentTimeMillis();
        ksNativeAdLoader.clearLoadState();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786406L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getErrorText(KsNativeAdLoader ksNativeAdLoader) {
        long startTime = System.currentTimeMillis();
        String str = ksNativeAdLoader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786406L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    @Override
    public Object getAdInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        // The SDK keeps the ad info in a private field, read it reflectively
        Field declaredField = nativeAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        declaredField.setAccessible(true);
        AdInfo adInfo = (AdInfo) declaredField.get(nativeAd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786406L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    @Override
    public void runLoadTask() {
        long startTime = System.currentTimeMillis();
        // The load is not started directly. It is handed to the inherited runWhenReady, which
        // decides when loadNativeAd2 runs.
        runWhenReady(() -> {
            loadNativeAd2();
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786406L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isPreloadable() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786406L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        onShown();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786406L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
