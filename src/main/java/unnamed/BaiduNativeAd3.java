/*
 * Wraps a Baidu NativeResponse, held in the inherited host field, so that it can be used through
 * the NativeAdBase contract. The ad's text, images and button label are read from host on demand,
 * and a video view is built lazily. Exposure and click callbacks from the SDK are passed on to the
 * base class's postAdImpression and postAdClicked. A context must be set before getAdIconView can
 * build its view. prepareViews checks NativeAdBase through reflection to decide whether to route a
 * single click view into registerViews.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.talratra.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAd3 extends NativeAdBase<NativeResponse> {

    /**
     * Only getAdIconView uses this, and setContext can replace it after construction.
     */
    private Context context;
    /**
     * Built on the first successful getAdIconView call and returned unchanged after that.
     */
    private XNativeView nativeView;
    /**
     * Filled on the first getImageUrls call, so later changes to host are not seen.
     */
    private List<String> imageUrls;

    public BaiduNativeAd3(Context context, NativeResponse nativeResponse, AdListener3 adListener) {
        super(nativeResponse, adListener);
        setContext(context);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public boolean isVideoAd() {
        // Only an action type equal to 2 counts as video here, and this result also picks the
        // label in getButtonText.
        return host.getAdActionType() == 2;
    }

    @Override
    public String getTitle() {
        return host.getTitle();
    }

    @Override
    public String getIconUrl() {
        return host.getDesc();
    }

    @Override
    public String getStoreName() {
        return host.getBrandName();
    }

    @Override
    public String getAdvertiserName() {
        return host.getIconUrl();
    }

    @Override
    public String getCallToAction() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public int getIconRes() {
        return R.mipmap.ygsdk_baidu_ad_logo;
    }

    @Override
    public View getAdIconView(){
        // Nothing is cached on this path, so a call made after setContext can still build the
        // view.
        if (context == null) {
            Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        // A later context change does not rebuild the view, because the existing instance is
        // reused.
        if(nativeView == null){
            nativeView = new XNativeView(context);
            nativeView.setShowProgress(true);
            nativeView.setProgressBarColor(Color.GRAY);
            nativeView.setProgressBackgroundColor(Color.BLACK);
            nativeView.setProgressHeightInDp(1);
            nativeView.setNativeItem(host);
            nativeView.render();
        }
        return nativeView;
    }

    @Override
    public void render() {
    }

    @Override
    public void registerViews(@NonNull final ViewGroup adView, @NonNull final List<View> clickViews) {
        // If host is null or the list is empty, nothing is registered and no callbacks will fire.
        if (host != null && clickViews != null && clickViews.size() > 0) {
            ViewGroup container = adView;
            final View anchorView;
            // Without adView, the first click view is used as the container if it is a ViewGroup,
            // otherwise its parent is used. If it has no parent, both container and anchorView
            // stay null.
            if (adView == null) {
                View first = clickViews.get(0);
                if (first instanceof ViewGroup) {
                    anchorView = first;
                    container = (ViewGroup) first;
                } else if (first.getParent() != null) {
                    anchorView = (View) first.getParent();
                    container = (ViewGroup) first.getParent();
                } else {
                    container = null;
                    anchorView = null;
                }
            } else {
                anchorView = adView;
            }
            // clickViews is passed for both list parameters.
            host.registerViewForInteraction(container, clickViews, clickViews, new NativeResponse.AdInteractionListener() {
                @Override
                public void onADExposed() {
                    Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The impression is recorded against anchorView before the base class is
                    // notified.
                    host.recordImpression(anchorView);
                    postAdImpression();
                }

                @Override
                public void onAdClick() {
                    Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    postAdClicked();
                }

                @Override
                public void onAdUnionClick() {
                }

                @Override
                public void onADStatusChanged() {
                }

                @Override
                public void onADExposureFailed(int i) {
                }
            });
        }
    }

    @Override
    public String getAdType() {
        return host.getBaiduLogoUrl();
    }

    @Override
    public List<String> getImageUrls() {
        // A single image URL is preferred, and the multi-picture list is used only when that URL
        // is empty. If both are missing, an empty list is cached and returned.
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
            if (!TextUtils.isEmpty(host.getImageUrl())) {
                imageUrls.add(host.getImageUrl());
            } else if (host.getMultiPicUrls() != null && host.getMultiPicUrls().size() > 0) {
                imageUrls.addAll(host.getMultiPicUrls());
            }
        }
        return imageUrls;
    }

    @Override
    public String getButtonText() {
        String text;
        if (isVideoAd()) {
            // The labels come from the application's resources, not from the context field.
            text = AppBootstrap.getApplication().getResources().getString(R.string.baidu_ad_btn_ad_download);
        } else {
            text = AppBootstrap.getApplication().getResources().getString(R.string.baidu_ad_btn_ad_detail);
        }
        return text;
    }

    @Override
    public void prepareViews(@NonNull ViewGroup container, @NonNull View clickView) {
        boolean hasOldMethod = true;
        try {
            // getDeclaredMethod only finds a (ViewGroup, List) method declared on NativeAdBase
            // itself, not an inherited one.
            NativeAdBase.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
        } catch (NoSuchMethodException e) {
            hasOldMethod = false;
            e.printStackTrace();
        }
        // Register the single view only when the base class lacks the looked-up method
        if (!hasOldMethod) {
            Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Wrapping the view in a one-element list lets it pass the size check in
            // registerViews.
            List<View> clickViews = new ArrayList<>();
            clickViews.add(clickView);
            registerViews(container, clickViews);
        }
    }

}
