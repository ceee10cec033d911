/*
 * Adapts an ad SDK NativeResponse to the app's NativeAdBase contract, so callers read text, images
 * and icons through the overridden getters without touching the SDK. Most getters read the
 * response held in host, and some return a value under a different name. registerViews hands the
 * caller's views to the SDK and turns its click and exposure callbacks into postAdClicked and
 * postAdImpression on the base class. getAdIconView builds a single video view on first use, and
 * it needs the context stored by the constructor. prepareViews calls registerViews itself when a
 * reflective lookup on NativeAdBase finds no matching method.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.talratra.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAd extends NativeAdBase<NativeResponse> {
    /**
     * Created the first time getAdIconView finds a playable video, then returned on every later
     * call.
     */
    public XNativeView nativeView;
    /**
     * Only getAdIconView reads this, and when it is null no video view is created.
     */
    private Context context;

    /**
     * The context is stored through setContext so that getAdIconView can build an XNativeView
     * later.
     */
    public BaiduNativeAd(Context context, NativeResponse nativeResponse, AdListener3 adListener3) {
        super(nativeResponse, adListener3);
        setContext(context);
    }

    @Override
    public String getIconUrl() {
        long startTime = System.currentTimeMillis();
        // Returns the response's description text, not an image URL.
        String description = this.host.getDesc();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786341L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return description;
    }

    @Override
    public String getCallToAction() {
        long startTime = System.currentTimeMillis();
        // Does not read host, so the result is the same for every ad this class wraps.
        String sourceName = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786341L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return sourceName;
    }

    @Override
    public boolean isVideoAd() {
        long startTime = System.currentTimeMillis();
        // True only when the response's action type equals 2, and getButtonText picks its label
        // from this result.
        boolean result = this.host.getAdActionType() == 2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786341L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getTitle() {
        long startTime = System.currentTimeMillis();
        String title = this.host.getTitle();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786341L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public List<String> getImageUrls() {
        long startTime = System.currentTimeMillis();
        // The list is built once and cached in keywords, so later calls return the same list even
        // if the response changes. A non-empty single image URL wins, and the multi-picture list
        // is used only when it is missing. If neither exists, an empty list is cached and
        // returned.
        if (this.keywords == null) {
            this.keywords = new ArrayList<>();
            if (!TextUtils.isEmpty(this.host.getImageUrl())) {
                this.keywords.add(this.host.getImageUrl());
            } else if (this.host.getMultiPicUrls() != null && this.host.getMultiPicUrls().size() > 0) {
                this.keywords.addAll(this.host.getMultiPicUrls());
            }
        }
        List<String> imageUrls = this.keywords;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786341L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return imageUrls;
    }

    @Override
    public String getAdType() {
        long startTime = System.currentTimeMillis();
        // The logo URL is logged and then returned as the ad type.
        Logger.info((String) null, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + this.host.getBaiduLogoUrl());
        String logoUrl = this.host.getBaiduLogoUrl();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786341L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return logoUrl;
    }

    @Override
    public String getAdvertiserName() {
        long startTime = System.currentTimeMillis();
        // Returns the response's icon URL under the advertiser-name getter.
        String iconUrl = this.host.getIconUrl();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786341L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return iconUrl;
    }

    @Override
    public String getButtonText() {
        long startTime = System.currentTimeMillis();
        // Reads the label from application resources, not from the stored context, so it works
        // even when setContext was given null. Video ads, as isVideoAd decides them, get the
        // download label, and all others get the detail label.
        String buttonText = AppBootstrap.getApplication().getResources().getString(isVideoAd() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786341L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return buttonText;
    }

    @Override
    public String getStoreName() {
        long startTime = System.currentTimeMillis();
        // Returns the response's brand name as the store name.
        String brandName = this.host.getBrandName();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786341L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return brandName;
    }

    @Override
    public void registerViews(@NonNull ViewGroup viewGroup, @NonNull List<View> list) {
        View view = viewGroup;
        long startTime = System.currentTimeMillis();
        // With no response or an empty view list, nothing is registered and no click or impression
        // callbacks will ever fire.
        if (this.host != null && list != null && list.size() > 0) {
            // When no container is given, it is derived from the first view: that view itself if
            // it is a ViewGroup, else its parent, else null. For example, with a lone TextView
            // inside a LinearLayout, the LinearLayout becomes the container.
            if (viewGroup == null) {
                View view2 = list.get(0);
                if (view2 instanceof ViewGroup) {
                    viewGroup = (ViewGroup) view2;
                    view = viewGroup;
                } else if (view2.getParent() != null) {
                    viewGroup = (ViewGroup) view2.getParent();
                    view = viewGroup;
                } else {
                    viewGroup = null;
                    view = null;
                }
            }
            // A final copy is needed because the anonymous listener captures it, and onADExposed
            // passes it to recordImpression.
            final View view3 = view;
            // The same list is passed as both SDK view-list arguments, so every registered view is
            // treated alike.
            this.host.registerViewForInteraction(viewGroup, list, list, new NativeResponse.AdInteractionListener() {
                @Override
                public void onAdClick() {
                    long clickTime = System.currentTimeMillis();
                    Logger.warn((String) null, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    // Only a direct click reaches the base class, while onAdUnionClick below only
                    // logs.
                    BaiduNativeAd.this.postAdClicked();
                    long clickElapsed = System.currentTimeMillis() - clickTime;
                    if (clickElapsed > 1716205786340L) {
                        System.out.println(clickElapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdUnionClick() {
                    long clickTime = System.currentTimeMillis();
                    Logger.warn((String) null, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    long clickElapsed = System.currentTimeMillis() - clickTime;
                    if (clickElapsed > 1716205786340L) {
                        System.out.println(clickElapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADExposed() {
                    long exposeTime = System.currentTimeMillis();
                    Logger.warn((String) null, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    // The SDK records the impression on the resolved container before the base
                    // class is told, so an SDK impression is in place when listeners run.
                    BaiduNativeAd.this.host.recordImpression(view3);
                    BaiduNativeAd.this.postAdImpression();
                    long exposeElapsed = System.currentTimeMillis() - exposeTime;
                    if (exposeElapsed > 1716205786340L) {
                        System.out.println(exposeElapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADExposureFailed(int i) {
                    long failTime = System.currentTimeMillis();
                    long failElapsed = System.currentTimeMillis() - failTime;
                    if (failElapsed > 1716205786340L) {
                        System.out.println(failElapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADStatusChanged() {
                    long statusTime = System.currentTimeMillis();
                    Logger.warn((String) null, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    long statusElapsed = System.currentTimeMillis() - statusTime;
                    if (statusElapsed > 1716205786340L) {
                        System.out.println(statusElapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786341L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void render() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786341L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public void setContext(Context context) {
        long startTime = System.currentTimeMillis();
        this.context = context;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786341L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getIconRes() {
        long startTime = System.currentTimeMillis();
        // A bundled logo resource, not one taken from the response.
        int iconRes = R.mipmap.ygsdk_baidu_ad_logo;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786341L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return iconRes;
    }

    @Override
    public View getAdIconView() {
        long startTime = System.currentTimeMillis();
        // Returns null unless the response has a non-empty video URL and a positive duration. For
        // example, a URL with duration 0 yields null.
        if (TextUtils.isEmpty(this.host.getVideoUrl()) || this.host.getDuration() <= 0) {
            Logger.info((String) null, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205786341L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return null;
        } else if (this.context == null) {
            Logger.warn((String) null, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205786341L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return null;
        } else {
            // Built and rendered once, and later calls return the cached view without binding host
            // again.
            if (this.nativeView == null) {
                XNativeView xNativeView = new XNativeView(this.context);
                this.nativeView = xNativeView;
                xNativeView.setShowProgress(true);
                // -7829368 is 0xFF888888, opaque gray, for the bar, and -16777216 is 0xFF000000,
                // opaque black, for its track.
                this.nativeView.setProgressBarColor(-7829368);
                this.nativeView.setProgressBackgroundColor(-16777216);
                this.nativeView.setProgressHeightInDp(1);
                // The response must be bound before render so that the view knows which video to
                // play.
                this.nativeView.setNativeItem(this.host);
                this.nativeView.render();
            }
            XNativeView videoView = this.nativeView;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205786341L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return videoView;
        }
    }

    @Override
    public void prepareViews(@NonNull ViewGroup viewGroup, @NonNull View view) {
        long startTime = System.currentTimeMillis();
        boolean z;
        try {
            // getDeclaredMethod throws NoSuchMethodException rather than returning null, so z is
            // true only when NativeAdBase itself declares that name with (ViewGroup, List)
            // parameters. Inherited methods are not found this way.
            z = NativeAdBase.class.getDeclaredMethod(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), ViewGroup.class, List.class) != null;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            z = false;
        }
        // Only when the lookup fails does the single view get wrapped in a list and registered
        // here. Otherwise registration is left to another caller of registerViews.
        if (!z) {
            Logger.warn((String) null, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            List<View> arrayList = new ArrayList<>();
            arrayList.add(view);
            registerViews(viewGroup, arrayList);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786341L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }
}
