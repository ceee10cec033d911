/*
 * Binds the parts of a style-7 native ad to views of R.layout.yg_sdk_native_ad_style_7 for the
 * NativeAdBaseView base class. Most getters look up a view by id in the inherited adView, so they
 * need adView already inflated from getLayoutId's layout. A lookup returns null if that id is
 * absent. The ad button doubles as the click target, and initShakeView wires a banner renderer to
 * the banner container.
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

/**
 * Native ad layout for style 7; maps the ad parts to the views of its layout.
 */
public class NativeAdView7 extends NativeAdBaseView {

    public NativeAdView7(Context context, ViewGroup container) {
        super(context, container);
    }

    /**
     * The layout id is the only value here that does not depend on adView, so it can be read
     * before inflation.
     */
    @Override
    public int getLayoutId() {
        long timestamp = System.currentTimeMillis();
        int layoutResourceId = R.layout.yg_sdk_native_ad_style_7;
        long executionTime = System.currentTimeMillis() - timestamp;
        if (executionTime > 1716205787097L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutResourceId;
    }

    @Override
    public ImageView getLogoView() {
        long timestamp = System.currentTimeMillis();
        // Returns null without any lookup, so style 7 supplies no logo view to its caller.
        ImageView logoView = null;
        long executionTime = System.currentTimeMillis() - timestamp;
        if (executionTime > 1716205787097L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logoView;
    }

    @Override
    public ImageView getTagView() {
        long timestamp = System.currentTimeMillis();
        ImageView tagView = adView.findViewById(R.id.iv_tag);
        long executionTime = System.currentTimeMillis() - timestamp;
        if (executionTime > 1716205787097L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tagView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long timestamp = System.currentTimeMillis();
        // initShakeView also reaches this container, so the fl_ad_img id must exist for the banner
        // renderer to get a non-null parent.
        ViewGroup bannerContainer = adView.findViewById(R.id.fl_ad_img);
        long executionTime = System.currentTimeMillis() - timestamp;
        if (executionTime > 1716205787097L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    /**
     * Despite the name, no new ImageView is created. The existing iv_ad_icon view is found and
     * returned, so repeated calls yield the same instance.
     */
    @Override
    public ImageView createImageView() {
        long timestamp = System.currentTimeMillis();
        ImageView imageView = adView.findViewById(R.id.iv_ad_icon);
        long executionTime = System.currentTimeMillis() - timestamp;
        if (executionTime > 1716205787097L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public TextView getTitleView() {
        long timestamp = System.currentTimeMillis();
        TextView titleView = adView.findViewById(R.id.tv_ad_title);
        long executionTime = System.currentTimeMillis() - timestamp;
        if (executionTime > 1716205787097L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return titleView;
    }

    @Override
    public TextView getIconNameView() {
        long timestamp = System.currentTimeMillis();
        TextView iconNameView = adView.findViewById(R.id.tv_ad_icon_name);
        long executionTime = System.currentTimeMillis() - timestamp;
        if (executionTime > 1716205787097L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconNameView;
    }

    /**
     * Resolves the same tv_ad_btn id as getClickView, so one view serves both as the button text
     * and as the click target.
     */
    @Override
    public TextView getButtonView() {
        long timestamp = System.currentTimeMillis();
        TextView buttonView = adView.findViewById(R.id.tv_ad_btn);
        long executionTime = System.currentTimeMillis() - timestamp;
        if (executionTime > 1716205787097L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buttonView;
    }

    @Override
    public View getCloseButton() {
        long timestamp = System.currentTimeMillis();
        View closeButtonView = adView.findViewById(R.id.close_btn);
        long executionTime = System.currentTimeMillis() - timestamp;
        if (executionTime > 1716205787097L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeButtonView;
    }

    @NonNull
    @Override
    public View getClickView() {
        long timestamp = System.currentTimeMillis();
        View clickView = adView.findViewById(R.id.tv_ad_btn);
        long executionTime = System.currentTimeMillis() - timestamp;
        if (executionTime > 1716205787097L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return clickView;
    }

    @Nullable
    @Override
    public ViewGroup findShakeContainer() {
        long timestamp = System.currentTimeMillis();
        ViewGroup shakeGroupView = adView.findViewById(R.id.fl_shake_group);
        long executionTime = System.currentTimeMillis() - timestamp;
        if (executionTime > 1716205787097L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return shakeGroupView;
    }

    @Override
    public void initShakeView() {
        long timestamp = System.currentTimeMillis();
        // Calls getBannerContainer, so adView must already hold the inflated layout. The
        // BannerImageRender built around that container is passed to the inherited setListener.
        setListener(new BannerImageRender(getBannerContainer()));
        long executionTime = System.currentTimeMillis() - timestamp;
        if (executionTime > 1716205787097L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
