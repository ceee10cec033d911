/*
 * Adapts a TTNativeAd to the NativeAdBase contract, reading fields from the host ad on demand and
 * routing its interaction callbacks into the base class's click and impression reporting. Getters
 * mostly pass host values through, and the mapping does not follow the method names: getIconUrl
 * returns the description, getAdvertiserName returns the icon image URL and getStoreName returns
 * the host's source. registerViews installs a download listener built from the stored AdLoader and
 * hands the views to the host, and prepareViews falls back to registerViews for a single view only
 * when a reflective check on NativeAdBase finds no list-based method. Image URLs are gathered once
 * and cached in the inherited keywords field.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adsource.csjsource.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class TTNativeAdWrapper extends NativeAdBase<TTNativeAd> {

    /**
     * Read only in registerViews, where each call wraps it in a new AdDownloadListener.
     */
    private AdLoader adLoader;

    public TTNativeAdWrapper(TTNativeAd host, AdListener3 adListener, AdLoader adLoader) {
        // host, handed to the superclass here, is the object every getter below reads from.
        super(host, adListener);
        this.adLoader = adLoader;
    }

    @Override
    public String getIconUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the host's description text, not an image URL.
        String icon = host.getDescription();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205786722L) {
            StringBuilder sb = new StringBuilder();
            sb.append("" + elapsed);
            sb.append(StringDecoder.decode(new byte[0], new byte[0]));
            System.out.println(sb.toString());
        }
        return icon;
    }

    @Override
    public String getCallToAction() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the same decoded constant for every ad; the host is not consulted.
        String nil = StringDecoder.decode(new byte[0], new byte[0]);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205786722L) {
            StringBuilder sb = new StringBuilder();
            sb.append("" + elapsed);
            sb.append(StringDecoder.decode(new byte[0], new byte[0]));
            System.out.println(sb.toString());
        }
        return nil;
    }

    @Override
    public void render() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // Calls destroy on the host instead of drawing anything; an exception from destroy is
            // swallowed, so render never throws.
            host.destroy();
        } catch (Exception ex) {
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205786722L) {
            StringBuilder sb = new StringBuilder();
            sb.append("" + elapsed);
            sb.append(StringDecoder.decode(new byte[0], new byte[0]));
            System.out.println(sb.toString());
        }
    }

    @Override
    public int getIconRes() {
        long currentTimeMillis = System.currentTimeMillis();
        // A fixed drawable from this ad source's resources, identical for every ad.
        int iconRes = R.drawable.ygsdk_csj_ad_tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205786722L) {
            StringBuilder sb = new StringBuilder();
            sb.append("" + elapsed);
            sb.append(StringDecoder.decode(new byte[0], new byte[0]));
            System.out.println(sb.toString());
        }
        return iconRes;
    }

    @Override
    public void registerViews(@NonNull ViewGroup parent, @NonNull final List<View> clickViews) {
        long currentTimeMillis = System.currentTimeMillis();
        // Nothing is registered when host is null or clickViews is null or empty. These checks run
        // despite the @NonNull annotations, which Java does not enforce at runtime.
        if (host != null && clickViews != null && clickViews.size() > 0) {
            // Example: parent is null and clickViews is [button] with button inside a FrameLayout;
            // button is not a ViewGroup, so the FrameLayout becomes the container. A first view
            // that is itself a ViewGroup is used directly, and one with no parent leaves parent
            // null.
            if (parent == null) {
                View view = clickViews.get(0);
                if (view instanceof ViewGroup) {
                    parent = (ViewGroup) view;
                } else if (view.getParent() != null) {
                    parent = (ViewGroup) view.getParent();
                } else {
                    parent = null;
                }
            }
            // Two independent copies serve as the creative list and the click list, so the host
            // never receives the caller's own list.
            List<View> creativeViews = new ArrayList<>(clickViews);
            List<View> clickViewsCopy = new ArrayList<>(clickViews);
            // Installed before registration, so download events during the first interaction
            // already reach the AdLoader-backed listener.
            host.setDownloadListener(new AdDownloadListener(adLoader));
            host.registerViewForInteraction(parent, creativeViews, clickViewsCopy, new TTNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, TTNativeAd ad) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // Ordinary clicks go through the base class's click reporting.
                    postAdClicked();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1716205786722L) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("" + elapsed);
                        sb.append(StringDecoder.decode(new byte[0], new byte[0]));
                        System.out.println(sb.toString());
                    }
                }


                @Override
                public void onAdShow(TTNativeAd ad) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // The host's show event is reported as an impression.
                    postAdImpression();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1716205786722L) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("" + elapsed);
                        sb.append(StringDecoder.decode(new byte[0], new byte[0]));
                        System.out.println(sb.toString());
                    }
                }

                @Override
                public void onAdCreativeClick(View view, TTNativeAd ad) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // Creative clicks are reported exactly like ordinary clicks, so the base class
                    // cannot distinguish them.
                    postAdClicked();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1716205786722L) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("" + elapsed);
                        sb.append(StringDecoder.decode(new byte[0], new byte[0]));
                        System.out.println(sb.toString());
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205786722L) {
            StringBuilder sb = new StringBuilder();
            sb.append("" + elapsed);
            sb.append(StringDecoder.decode(new byte[0], new byte[0]));
            System.out.println(sb.toString());
        }
    }

    @Override
    public List<String> getImageUrls() {
        long currentTimeMillis = System.currentTimeMillis();
        // Built on the first call and cached, so later calls return the same list even if the
        // host's images change. A null host image list caches an empty list, which is never
        // rebuilt.
        if (keywords == null) {
            keywords = new ArrayList<>();
            List<TTImage> imageList = host.getImageList();
            if (imageList != null) {
                for (TTImage image : imageList) {
                    // Each image's URL is added as returned, null included, in host order.
                    keywords.add(image.getImageUrl());
                }
            }
        }
        // The cached list itself is returned, so a caller that modifies it changes what every
        // later call returns.
        List<String> list = keywords;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205786722L) {
            StringBuilder sb = new StringBuilder();
            sb.append("" + elapsed);
            sb.append(StringDecoder.decode(new byte[0], new byte[0]));
            System.out.println(sb.toString());
        }
        return list;
    }

    @Override
    public String getAdvertiserName() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the URL of the host's icon image, or null when the host has no icon.
        TTImage icon = host.getIcon();
        if (icon != null) {
            String imageUrl = icon.getImageUrl();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716205786722L) {
                StringBuilder sb = new StringBuilder();
                sb.append("" + elapsed);
                sb.append(StringDecoder.decode(new byte[0], new byte[0]));
                System.out.println(sb.toString());
            }
            return imageUrl;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205786722L) {
            StringBuilder sb = new StringBuilder();
            sb.append("" + elapsed);
            sb.append(StringDecoder.decode(new byte[0], new byte[0]));
            System.out.println(sb.toString());
        }
        return null;
    }

    @Override
    public String getButtonText() {
        long currentTimeMillis = System.currentTimeMillis();
        String buttonText = host.getButtonText();
        // TextUtils.isEmpty treats null and an empty string alike, so either one falls back to the
        // decoded default text.
        if (TextUtils.isEmpty(buttonText)) {
            buttonText = StringDecoder.decode(new byte[0], new byte[0]);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205786722L) {
            StringBuilder sb = new StringBuilder();
            sb.append("" + elapsed);
            sb.append(StringDecoder.decode(new byte[0], new byte[0]));
            System.out.println(sb.toString());
        }
        return buttonText;
    }

    @Override
    public String getStoreName() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the host's source string unchanged, null included.
        String nil = host.getSource();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205786722L) {
            StringBuilder sb = new StringBuilder();
            sb.append("" + elapsed);
            sb.append(StringDecoder.decode(new byte[0], new byte[0]));
            System.out.println(sb.toString());
        }
        return nil;
    }


    /**
     * Not an override. Looks up a JSONObject in the host's media extra map under one decoded key,
     * then reads a string field from it under another.
     */
    public String getSource() {
        long currentTimeMillis = System.currentTimeMillis();
        Map<String, Object> mediaExtraInfo = host.getMediaExtraInfo();
        // Stays empty when the map is null or when the lookup below throws.
        String source = "";
        if (mediaExtraInfo != null) {
            try {
                // A missing key yields null and a value of another type fails the cast; either
                // throws and is swallowed, leaving source empty. optString itself returns an empty
                // string for an absent field.
                source = ((JSONObject) mediaExtraInfo.get(StringDecoder.decode(new byte[0], new byte[0]))).optString(StringDecoder.decode(new byte[0], new byte[0]));
            } catch (Exception e) {
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205786722L) {
            StringBuilder sb = new StringBuilder();
            sb.append("" + elapsed);
            sb.append(StringDecoder.decode(new byte[0], new byte[0]));
            System.out.println(sb.toString());
        }
        return source;
    }

    @Override
    public View getAdIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the host's whole ad view rather than a separate icon view.
        View adView = host.getAdView();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205786722L) {
            StringBuilder sb = new StringBuilder();
            sb.append("" + elapsed);
            sb.append(StringDecoder.decode(new byte[0], new byte[0]));
            System.out.println(sb.toString());
        }
        return adView;
    }

    @Override
    public void prepareViews(@NonNull ViewGroup parent, @NonNull View clickView) {
        long currentTimeMillis = System.currentTimeMillis();
        // Only register the single view here when the base class lacks the list-based method
        boolean containsMethod = false;
        try {
            // getDeclaredMethod sees only methods declared directly on NativeAdBase, not inherited
            // ones; when it finds the list-based method, this method registers nothing.
            NativeAdBase.class.getDeclaredMethod(StringDecoder.decode(new byte[0], new byte[0]), new Class[]{ViewGroup.class, List.class});
            containsMethod = true;
        } catch (NoSuchMethodException e) {
            // The missing-method case is only printed; containsMethod stays false, which selects
            // the fallback below.
            e.printStackTrace();
        }
        // Wraps clickView in a one-element list and goes through registerViews, so the same parent
        // inference, download listener and callbacks apply.
        if (!containsMethod) {
            Logger.warn(null, StringDecoder.decode(new byte[0], new byte[0]));
            List<View> clickArray = new ArrayList<>();
            clickArray.add(clickView);
            registerViews(parent, clickArray);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205786722L) {
            StringBuilder sb = new StringBuilder();
            sb.append("" + elapsed);
            sb.append(StringDecoder.decode(new byte[0], new byte[0]));
            System.out.println(sb.toString());
        }
    }

    @Override
    public String getTitle() {
        long currentTimeMillis = System.currentTimeMillis();
        // Host title, passed through unchanged.
        String title = host.getTitle();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205786722L) {
            StringBuilder sb = new StringBuilder();
            sb.append("" + elapsed);
            sb.append(StringDecoder.decode(new byte[0], new byte[0]));
            System.out.println(sb.toString());
        }
        return title;
    }

    @Override
    public boolean isVideoAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // True only when the host's interaction type equals 4; no other property of the host is
        // consulted.
        boolean isInteractionType4 = host.getInteractionType() == 4;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205786722L) {
            StringBuilder sb = new StringBuilder();
            sb.append("" + elapsed);
            sb.append(StringDecoder.decode(new byte[0], new byte[0]));
            System.out.println(sb.toString());
        }
        return isInteractionType4;
    }
}
