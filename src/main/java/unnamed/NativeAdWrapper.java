/*
 * Wraps a KsNativeAd as a NativeAdBase, mapping the shared native-ad accessors onto the host ad's
 * fields and relaying its interaction callbacks. Each getter reads one value from host and returns
 * it unchanged, except the button text, which falls back to a decoded default when empty, and the
 * image list, which is built once and then reused. Click and impression events come from the
 * listener given to registerViewForInteraction and are forwarded to postAdClicked and
 * postAdImpression. prepareViews sends a single click view into registerViews only when a
 * reflective lookup on NativeAdBase fails.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;
import com.talratra.guang.adsource.kuaishousource.R;

import java.util.ArrayList;
import java.util.List;

public class NativeAdWrapper extends NativeAdBase<KsNativeAd> {

    /**
     * All state used below is held by the base class; this class declares no fields of its own.
     */
    public NativeAdWrapper(KsNativeAd ad, AdListener3 listener) {
        super(ad, listener);
    }

    @Override
    public boolean isVideoAd() {
        long startTime = System.currentTimeMillis();
        // Video is reported only when the host's interaction type equals 1; any other value gives
        // false.
        boolean video = host.getInteractionType() == 1;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786393L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return video;
    }

    @Override
    public View getAdIconView() {
        long startTime = System.currentTimeMillis();
        // The returned view is the host's video view, created with the application context and
        // with sound switched off, not an icon image.
        KSAdVideoPlayConfigImpl config = new KSAdVideoPlayConfigImpl();
        config.setVideoSoundEnable(false);
        View adView = host.getVideoView(AppBootstrap.getApplication(), config);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786393L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adView;
    }

    @Override
    public void render() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786393L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void registerViews(@NonNull ViewGroup container, @NonNull List<View> clickViews) {
        long startTime = System.currentTimeMillis();
        // Registration is skipped entirely when host is null or there are no click views, so no
        // listener is attached and no click or impression events are forwarded.
        if (host != null && clickViews != null && clickViews.size() > 0) {
            // A null container is replaced by the first click view if that view is itself a
            // ViewGroup, otherwise by its parent; if it has no parent, the container is still null
            // when passed to the SDK.
            if (container == null) {
                View firstView = clickViews.get(0);
                if (firstView instanceof ViewGroup) {
                    container = (ViewGroup) firstView;
                } else if (firstView.getParent() != null) {
                    container = (ViewGroup) firstView.getParent();
                }
            }
            host.registerViewForInteraction(container, clickViews, new KsNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, KsNativeAd ksNativeAd) {
                    long startTime = System.currentTimeMillis();
                    // Each click reported by the SDK is relayed to the base class through
                    // postAdClicked.
                    NativeAdWrapper.this.postAdClicked();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716205786392L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdShow(KsNativeAd ksNativeAd) {
                    long startTime = System.currentTimeMillis();
                    // Impressions are relayed the same way through postAdImpression.
                    NativeAdWrapper.this.postAdImpression();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716205786392L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716205786392L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // The supplied dialog listener is not used, and false is returned.
                    return false;
                }

                @Override
                public void onDownloadTipsDialogShow() {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716205786392L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onDownloadTipsDialogDismiss() {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716205786392L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786393L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getIconUrl() {
        long startTime = System.currentTimeMillis();
        // Returns the host's ad description under the icon URL accessor.
        String desc = host.getAdDescription();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786393L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return desc;
    }

    @Override
    public List<String> getImageUrls() {
        long startTime = System.currentTimeMillis();
        // The list is built on the first call and stored in keywords, so later calls return the
        // same list object. A null image list from host leaves it empty, and because it is kept,
        // images that appear on the ad later are not picked up.
        if (keywords == null) {
            keywords = new ArrayList<>();
            List<KsImage> imageList = host.getImageList();
            if (imageList != null) {
                for (KsImage image : imageList) {
                    // Each KsImage adds its URL in the host's order; a null URL is added as-is.
                    keywords.add(image.getImageUrl());
                }
            }
        }
        List<String> imgUrl = keywords;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786393L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imgUrl;
    }

    @Override
    public int getIconRes() {
        long startTime = System.currentTimeMillis();
        // A fixed drawable resource from this module, the same for every ad.
        int iconRes = R.drawable.ygsdk_kuaishou_ad_tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786393L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconRes;
    }

    @Override
    public String getTitle() {
        long startTime = System.currentTimeMillis();
        // The title comes from the host's app name.
        String appName = host.getAppName();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786393L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appName;
    }

    @Override
    public String getAdvertiserName() {
        long startTime = System.currentTimeMillis();
        // The advertiser name accessor returns the host's app icon URL.
        String appIconUrl = host.getAppIconUrl();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786393L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appIconUrl;
    }

    @Override
    public String getStoreName() {
        long startTime = System.currentTimeMillis();
        // The store name accessor returns the host's ad source string.
        String adSource = host.getAdSource();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786393L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSource;
    }

    @Override
    public String getCallToAction() {
        long startTime = System.currentTimeMillis();
        // Call to action is a decoded constant and never reads host.
        String str = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786393L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    @Override
    public String getButtonText() {
        long startTime = System.currentTimeMillis();
        String actionDescription = host.getActionDescription();
        // TextUtils.isEmpty treats both null and a zero-length description as missing, so the
        // decoded default is used in either case.
        if (TextUtils.isEmpty(actionDescription)) {
            actionDescription = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786393L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return actionDescription;
    }

    public KsNativeAd getAd() {
        long startTime = System.currentTimeMillis();
        // Returns the wrapped host object itself.
        KsNativeAd currentAd = host;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786393L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return currentAd;
    }

    @Override
    public void prepareViews(@NonNull ViewGroup container, @NonNull View clickView) {
        long startTime = System.currentTimeMillis();
        boolean hasNewMethod = false;
        // Registers the view directly only when the base class lacks the looked-up method
        try {
            // getDeclaredMethod sees only methods declared directly on NativeAdBase with a
            // ViewGroup and List signature, not inherited ones; if one is found, hasNewMethod
            // becomes true and nothing is registered here.
            NativeAdBase.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            hasNewMethod = true;
        } catch (NoSuchMethodException e) {
            // A missing method only prints the trace and falls through to the direct registration
            // below.
            e.printStackTrace();
        }
        if (!hasNewMethod) {
            Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The single click view goes into a one-element list so it follows the same
            // registerViews path, including its null-container fallback.
            List<View> clickViews = new ArrayList<>();
            clickViews.add(clickView);
            registerViews(container, clickViews);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786393L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
