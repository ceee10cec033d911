/*
 * Binds the views of native ad layout style 11 by looking up ids under rootView, and adds a
 * marquee view styled from adLabelType. The constructor styles the marquee and hides it, and
 * setRootVisible shows it after the superclass call. The title, cover and created-image lookups
 * return null. initShakeView wires a BannerImageRender to the fl_ad_img container.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.AdMarqueeView;

/**
 * Native ad view on layout style 11, with an optional marquee around the ad.
 */
public class MarqueeNativeAdView extends NativeAdBaseView {
    /**
     * Field initializers run after the superclass constructor returns, so rootView is read only
     * after super(context, rootView); the result is null when the layout has no adMarqueeView.
     */
    private final View adMarqueeView = rootView.findViewById(R.id.adMarqueeView);

    public MarqueeNativeAdView(Context context, ViewGroup rootView, int adLabelType) {
        super(context, rootView);

        if (adMarqueeView != null) {
            ((AdMarqueeView) adMarqueeView).setAdMarqueeViewStyle(adLabelType);
            // Label type 2 sets one color pair, type 3 sets two three-color arrays through
            // setMultiColors, and any other value keeps only the style set above.
            if (adLabelType == 2) {
                ((AdMarqueeView) adMarqueeView).setColors(new int[]{0xFFFFcc00, 0xFFFFcc00});
            } else if (adLabelType == 3) {
                ((AdMarqueeView) adMarqueeView).setMultiColors(
                        new int[]{0xFFFF639F, 0xFFF74DFF, 0xFF9471FD},
                        new int[]{0xFFA4F4AB, 0xFFF3FF32, 0xFFFFA85F});
            }
            // hidden until the view is shown
            ViewVisibility.hide(adMarqueeView);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_11;
    }


    @Override
    public TextView getTitleView() {
        return null;
    }

    @Override
    public TextView getAdTitleView() {
        return rootView.findViewById(R.id.tv_ad_title);
    }

    @Override
    public ImageView getCoverView() {
        return null;
    }


    @Override
    public ImageView createImageView() {
        return null;
    }

    @Override
    public void initShakeView() {
        // The render is built around the fl_ad_img group returned by getBannerContainer.
        setListener(new BannerImageRender(getBannerContainer()));
    }

    @Override
    public ViewGroup getBannerContainer() {
        return (ViewGroup) rootView.findViewById(R.id.fl_ad_img);
    }


    @Override
    public TextView getActionButton() {
        return rootView.findViewById(R.id.tv_ad_btn);
    }


    @Nullable
    @Override
    public ViewGroup findShakeContainer() {
        return rootView.findViewById(R.id.fl_shake_group);
    }


    @Override
    public ImageView getTagView() {
        return (ImageView) rootView.findViewById(R.id.iv_tag);
    }

    @Override
    public View getCloseButton() {
        return rootView.findViewById(R.id.close_btn);
    }

    @Override
    public void setRootVisible(boolean visible) {
        super.setRootVisible(visible);
        // The marquee is shown on every call, whatever the visible flag is.
        ViewVisibility.show(adMarqueeView);
    }

    @NonNull
    @Override
    public View getClickableView() {
        // Clicks are taken on the action button only, the same view that getActionButton returns.
        return rootView.findViewById(R.id.tv_ad_btn);
    }
}
