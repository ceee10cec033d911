/*
 * Adapts an ad layout to NativeAdBaseView by returning views found by id in rootView for the parts
 * this layout has. It returns null for the title, tag, placeholder, image view and close button.
 * Instead of an ImageView, initShakeView passes the banner container to a BannerImageRender
 * through setListener. The bottom button and the default button resolve to the same view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsSingleImageAdView extends NativeAdBaseView {


    public NewsSingleImageAdView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    // Each method measures its own run time and prints it only past a threshold that is never reached.
    @Override
    public TextView getSubtitleView() {
        long currentTime = System.currentTimeMillis();
        // The subtitle slot uses the view with the title id while getTitleView returns null, so
        // this one view serves as the subtitle and no separate title view exists.
        TextView view = (TextView) this.rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1716205787093L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getTagView() {
        long currentTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1716205787093L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getPlaceholderImage() {
        long currentTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1716205787093L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getTitleView() {
        long currentTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1716205787093L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView createImageView() {
        long currentTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1716205787093L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns null, so no image view comes from this class; the banner container is instead
        // passed to BannerImageRender in initShakeView.
        return null;
    }

    @Override
    public void initShakeView() {
        long currentTime = System.currentTimeMillis();
        // getBannerContainer does a fresh lookup on each call, so rootView must already hold the
        // news_single_img view when this runs, or the render receives null.
        setListener(new BannerImageRender(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1716205787093L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTime = System.currentTimeMillis();
        ViewGroup group = (ViewGroup) this.rootView.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1716205787093L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public TextView getDefaultButton() {
        long currentTime = System.currentTimeMillis();
        TextView view = (TextView) this.rootView.findViewById(R.id.default_btn);
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1716205787093L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        long currentTime = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_native_ad_style_21;
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1716205787093L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    @NonNull
    public View getBottomButton() {
        long currentTime = System.currentTimeMillis();
        // Delegates to getDefaultButton so both methods return one view; the @NonNull promise
        // holds only if the layout contains default_btn.
        TextView view = getDefaultButton();
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1716205787093L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCloseButton() {
        long currentTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1716205787093L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns null because this layout has no close button to hand back.
        return null;
    }
}
