/*
 * Fills the hooks of NativeAdBaseView for an ad style laid out without a banner image. Each view
 * getter searches the inherited bannerContainer by id, so they return usable views only once that
 * container holds the layout named by getLayoutId. In this style the icon view serves as the ad
 * image, the action view is the button, and there is no shake view or logo view. Binding ad data
 * is left to the base class through setNativeDate.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * @Description: 无广告图样式
 */

public class NoBannerAdViewHolder extends NativeAdBaseView {


    /**
     * Passes the context and root to NativeAdBaseView unchanged.
     */
    public NoBannerAdViewHolder(Context context, ViewGroup root) {
            super(context,root);
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        int yg_sdk_native_ad_style_no_banner = R.layout.yg_sdk_native_ad_style_no_banner;
        long elapsed = System.currentTimeMillis()-currentTimeMillis;
        long duration = elapsed;
        if(duration > 1716205787098L) {
            System.out.println(duration+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return yg_sdk_native_ad_style_no_banner;
    }

    @Override
    public ImageView createImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView imageView = bannerContainer.findViewById(R.id.icon);
        long elapsed = System.currentTimeMillis()-currentTimeMillis;
        long duration = elapsed;
        if(duration > 1716205787098L) {
            System.out.println(duration+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public void initShakeView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis()-currentTimeMillis;
        long duration = elapsed;
        if(duration > 1716205787098L) {
            System.out.println(duration+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup viewGroup = bannerContainer;
        long elapsed = System.currentTimeMillis()-currentTimeMillis;
        long duration = elapsed;
        if(duration > 1716205787098L) {
            System.out.println(duration+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getSubTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = (TextView) bannerContainer.findViewById(R.id.sub_title);
        long elapsed = System.currentTimeMillis()-currentTimeMillis;
        long duration = elapsed;
        if(duration > 1716205787098L) {
            System.out.println(duration+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = (TextView) bannerContainer.findViewById(R.id.title);
        long elapsed = System.currentTimeMillis()-currentTimeMillis;
        long duration = elapsed;
        if(duration > 1716205787098L) {
            System.out.println(duration+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getActionButton() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = (TextView) bannerContainer.findViewById(R.id.btn);
        long elapsed = System.currentTimeMillis()-currentTimeMillis;
        long duration = elapsed;
        if(duration > 1716205787098L) {
            System.out.println(duration+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    @NonNull
    public View getActionView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView actionButton = getActionButton();
        long elapsed = System.currentTimeMillis()-currentTimeMillis;
        long duration = elapsed;
        if(duration > 1716205787098L) {
            System.out.println(duration+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return actionButton;
    }

    @Override
    public ImageView getAdTagView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView imageView = bannerContainer.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis()-currentTimeMillis;
        long duration = elapsed;
        if(duration > 1716205787098L) {
            System.out.println(duration+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public void setNativeDate(NativeAdBase<?> adData) {
        long currentTimeMillis = System.currentTimeMillis();
        super.setNativeDate(adData);
        long elapsed = System.currentTimeMillis()-currentTimeMillis;
        long duration = elapsed;
        if(duration > 1716205787098L) {
            System.out.println(duration+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseButton() {
        long currentTimeMillis = System.currentTimeMillis();
        View findViewById = bannerContainer.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis()-currentTimeMillis;
        long duration = elapsed;
        if(duration > 1716205787098L) {
            System.out.println(duration+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    @Override
    public ImageView getLogoView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis()-currentTimeMillis;
        long duration = elapsed;
        if(duration > 1716205787098L) {
            System.out.println(duration+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

}
