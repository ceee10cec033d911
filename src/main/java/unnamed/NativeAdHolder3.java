/*
 * Supplies the views and layout that a native-ad view binds an ad into, each found by id inside
 * the inherited host view. initShakeView attaches a BannerImageRender built around the fl_ad_img
 * container. getClickView returns the same button view as getButtonView, and getAdImageView always
 * returns null. Every method wraps its work in the same elapsed-time check.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdHolder3 extends NativeAdBaseView {
    /**
     * Hands context and parent straight to NativeAdBaseView.
     */
    public NativeAdHolder3(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public TextView getDescriptionView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Null when host has no des_tv view; a view of another type throws ClassCastException.
        TextView textView = (TextView) this.host.findViewById(R.id.des_tv);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        // Elapsed-time check; the threshold is far beyond any real duration.
        if (currentTimeMillis2 > 1716205787097L) {
            // Prints the elapsed milliseconds followed by a decoded string.
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView createImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        // icon_img is the icon view, found again on each call and never cached.
        ImageView imageView = (ImageView) this.host.findViewById(R.id.icon_img);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205787097L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    /**
     * Registers a renderer for the banner container rather than setting up a shake view.
     */
    @Override
    public void initShakeView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Looks up fl_ad_img through getBannerContainer and wraps it in a new BannerImageRender on
        // every call. If the id is missing, the renderer receives null.
        setListener(new BannerImageRender(getBannerContainer()));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205787097L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        // This same fl_ad_img group is what initShakeView hands to BannerImageRender.
        ViewGroup viewGroup = (ViewGroup) this.host.findViewById(R.id.fl_ad_img);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205787097L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getButtonView() {
        long currentTimeMillis = System.currentTimeMillis();
        // btn is typed as TextView here, so the layout must hold a TextView, or a subclass of it,
        // under that id.
        TextView textView = (TextView) this.host.findViewById(R.id.btn);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205787097L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    @NonNull
    public View getClickView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Calling getButtonView repeats its lookup and its own timing check inside this one.
        TextView buttonView = getButtonView();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205787097L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buttonView;
    }

    @Override
    public ImageView getAdTagView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Unlike the interaction holder, this style has an ad tag view, ad_tag.
        ImageView imageView = (ImageView) this.host.findViewById(R.id.ad_tag);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205787097L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        // Fixed layout resource; no lookup in host.
        int i = R.layout.yg_sdk_native_ad_style_6;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205787097L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = (TextView) this.host.findViewById(R.id.ad_title);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205787097L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public View getCloseView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The close control is close_btn, looked up on every call.
        View findViewById = this.host.findViewById(R.id.close_btn);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205787097L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    /**
     * Always returns null; this class supplies no separate ad image view.
     */
    @Override
    public ImageView getAdImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205787097L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
