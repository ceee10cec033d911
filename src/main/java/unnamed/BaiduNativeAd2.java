/*
 * Adapts a Baidu NativeResponse to the NativeAdBase contract so callers can read ad text, images
 * and icons, and can bind views for exposure and click tracking. Most getters forward one field of
 * the response held in the inherited host field, but the pairing differs from the method names:
 * getIconUrl yields the description, getAdvertiserName the icon URL and getAdType the Baidu logo
 * URL. getImageUrls builds its list once and caches it in the inherited keywords field.
 * registerViews hands a root and click views to the SDK, and its callbacks report impressions and
 * clicks back through postAdImpression and postAdClicked. prepareViews falls back to registerViews
 * when a reflective method lookup fails.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.talratra.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAd2 extends NativeAdBase<NativeResponse> {


    /**
     * Hands the SDK response and the listener to NativeAdBase unchanged; the getters below read
     * the response through the inherited host field.
     */
    public BaiduNativeAd2(NativeResponse response, AdListener3 listener) {
        super(response, listener);
    }

    /**
     * Returns the response's description text rather than an image address; the icon URL is what
     * getAdvertiserName returns.
     */
    @Override
    public String getIconUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String desc = host.getDesc();
        long elapsed = System.currentTimeMillis()-currentTimeMillis;
        long duration = elapsed;
        if(duration > 1716205786343L) {
            System.out.println(duration+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return desc;
    }

    /**
     * Draws nothing for this source; all view binding happens in registerViews.
     */
    @Override
    public void render() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis()-currentTimeMillis;
        long duration = elapsed;
        if(duration > 1716205786342L) {
            System.out.println(duration+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Supplies a bundled Baidu logo drawable from this module's resources, the same for every
     * response.
     */
    @Override
    public int getIconRes() {
        long currentTimeMillis = System.currentTimeMillis();
        int ygsdk_baidu_ad_logo = R.mipmap.ygsdk_baidu_ad_logo;
        long elapsed = System.currentTimeMillis()-currentTimeMillis;
        long duration = elapsed;
        if(duration > 1716205786343L) {
            System.out.println(duration+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ygsdk_baidu_ad_logo;
    }

    /**
     * Returns a constant text from StringDecoder for every ad, with nothing taken from the
     * response.
     */
    @Override
    public String getCallToAction() {
        long currentTimeMillis = System.currentTimeMillis();
        String callToAction = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis()-currentTimeMillis;
        long duration = elapsed;
        if(duration > 1716205786343L) {
            System.out.println(duration+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callToAction;
    }

    /**
     * Does nothing unless host is non-null and clicks holds at least one view. When root is null
     * it is replaced as the comment below says, and it stays null if the first click view is
     * neither a ViewGroup nor attached to a parent.
     */
    @Override
    public void registerViews(@NonNull ViewGroup root, @NonNull final List<View> clicks) {
        long currentTimeMillis = System.currentTimeMillis();
        if(host != null && clicks != null && clicks.size() > 0) {
            // Without a root, fall back to the first click view or its parent
            if(root == null) {
                View view = clicks.get(0);
                // A ViewGroup click view becomes the root itself: for clicks [FrameLayout, Button]
                // the FrameLayout is the root, while a lone attached Button gives its parent.
                if(view instanceof ViewGroup) {
                    root = (ViewGroup) view;
                } else if(view.getParent() != null) {
                    root = (ViewGroup) (clicks.get(0).getParent());
                } else {
                    root = null;
                }
            }
            // Copied to a final local so the exposure callback can hand the same root, possibly
            // null, to recordImpression later.
            final View interactionView = root;
            // The same clicks list is passed for both list parameters of the SDK registration.
            host.registerViewForInteraction(root, clicks, clicks, new NativeResponse.AdInteractionListener() {
                @Override
                public void onADExposed() {
                    long currentTimeMillis = System.currentTimeMillis();
                    Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    host.recordImpression(interactionView);
                    postAdImpression();
                    long elapsed = System.currentTimeMillis()-currentTimeMillis;
                    long duration = elapsed;
                    if(duration > 1716205786342L) {
                        System.out.println(duration+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADExposureFailed(int reason) {
                    long currentTimeMillis = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis()-currentTimeMillis;
                    long duration = elapsed;
                    if(duration > 1716205786342L) {
                        System.out.println(duration+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADStatusChanged() {
                    long currentTimeMillis = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis()-currentTimeMillis;
                    long duration = elapsed;
                    if(duration > 1716205786342L) {
                        System.out.println(duration+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdClick() {
                    long currentTimeMillis = System.currentTimeMillis();
                    Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    postAdClicked();
                    long elapsed = System.currentTimeMillis()-currentTimeMillis;
                    long duration = elapsed;
                    if(duration > 1716205786342L) {
                        System.out.println(duration+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdUnionClick() {
                    long currentTimeMillis = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis()-currentTimeMillis;
                    long duration = elapsed;
                    if(duration > 1716205786342L) {
                        System.out.println(duration+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis()-currentTimeMillis;
        long duration = elapsed;
        if(duration > 1716205786342L) {
            System.out.println(duration+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getAdType() {
        long currentTimeMillis = System.currentTimeMillis();
        String baiduLogoUrl = host.getBaiduLogoUrl();
        long elapsed = System.currentTimeMillis()-currentTimeMillis;
        long duration = elapsed;
        if(duration > 1716205786343L) {
            System.out.println(duration+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baiduLogoUrl;
    }

    @Override
    public List<String> getImageUrls() {
        long currentTimeMillis = System.currentTimeMillis();
        // Only null triggers a build, so a cached empty list is never rebuilt on later calls.
        if(keywords == null){
            keywords = new ArrayList<>();
            if(!TextUtils.isEmpty(host.getImageUrl())){
                keywords.add(host.getImageUrl());
            }else if(host.getMultiPicUrls() != null && host.getMultiPicUrls().size() > 0){
                keywords.addAll(host.getMultiPicUrls());
            }
        }
        List<String> imageUrls = keywords;
        long elapsed = System.currentTimeMillis()-currentTimeMillis;
        long duration = elapsed;
        if(duration > 1716205786343L) {
            System.out.println(duration+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageUrls;
    }

    @Override
    public String getAdvertiserName() {
        long currentTimeMillis = System.currentTimeMillis();
        String iconUrl = host.getIconUrl();
        long elapsed = System.currentTimeMillis()-currentTimeMillis;
        long duration = elapsed;
        if(duration > 1716205786343L) {
            System.out.println(duration+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconUrl;
    }

    @Override
    public String getButtonText() {
        long currentTimeMillis = System.currentTimeMillis();
        String string = AppBootstrap.getApplication().getResources().getString(this.isVideoAd() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail);
        long elapsed = System.currentTimeMillis()-currentTimeMillis;
        long duration = elapsed;
        if(duration > 1716205786343L) {
            System.out.println(duration+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    @Override
    public String getStoreName() {
        long currentTimeMillis = System.currentTimeMillis();
        String brandName = host.getBrandName();
        long elapsed = System.currentTimeMillis()-currentTimeMillis;
        long duration = elapsed;
        if(duration > 1716205786343L) {
            System.out.println(duration+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return brandName;
    }

    @Override
    public View getAdIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis()-currentTimeMillis;
        long duration = elapsed;
        if(duration > 1716205786343L) {
            System.out.println(duration+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void prepareViews(@NonNull ViewGroup root, @NonNull View clickView) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean preparedViewsInternal = false;
        try {
            NativeAdBase.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            preparedViewsInternal = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // Only when the lookup threw does it log a warning, wrap clickView in a one-element list
        // and register it with root through registerViews.
        if (!preparedViewsInternal) {
            Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> clickViews = new ArrayList<>();
            clickViews.add(clickView);
            registerViews(root, clickViews);
        }
        long elapsed = System.currentTimeMillis()-currentTimeMillis;
        long duration = elapsed;
        if(duration > 1716205786342L) {
            System.out.println(duration+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getTitle() {
        long currentTimeMillis = System.currentTimeMillis();
        String title = host.getTitle();
        long elapsed = System.currentTimeMillis()-currentTimeMillis;
        long duration = elapsed;
        if(duration > 1716205786343L) {
            System.out.println(duration+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public boolean isVideoAd() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = host.getAdActionType() == 2;
        long elapsed = System.currentTimeMillis()-currentTimeMillis;
        long duration = elapsed;
        if(duration > 1716205786343L) {
            System.out.println(duration+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
