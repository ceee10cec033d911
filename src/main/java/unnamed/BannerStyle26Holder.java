/*
 * Supplies the views that a NativeAdBaseView subclass must provide for one banner layout. Only the
 * layout resource, an image container and the whole root view are resolved. The title,
 * description, button, tag icon, close button and image getters all return null.
 * getBannerContainer and getClickView read rootView, so they depend on rootView already holding
 * the layout named by getLayoutResId. initShakeView builds on getBannerContainer by wrapping that
 * container in a BannerImageRender and installing it with setListener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class BannerStyle26Holder extends NativeAdBaseView {
    public BannerStyle26Holder(Context parent, ViewGroup adContainer) {
        super(parent, adContainer);
    }

    /**
     * This layout has no description view, so every caller receives null and must check before
     * using the result.
     */
    @Override
    public TextView getDescription() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787095L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void initShakeView() {
        long startTime = System.currentTimeMillis();
        // The corner size comes from a dimension resource that getDimensionPixelSize converts to
        // whole pixels. rootView must be non-null here, or reading its resources throws
        // NullPointerException before the renderer is created.
        setListener(new BannerImageRender(getBannerContainer(), rootView.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787095L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The view with id news_single_img must be a ViewGroup, or the cast throws
        // ClassCastException. If the id is absent, findViewById returns null, the cast of null
        // succeeds, and the renderer in initShakeView receives null.
        ViewGroup container = (ViewGroup) rootView.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787095L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return container;
    }

    /**
     * Returns null because this layout has no action button.
     */
    @Override
    public TextView getButton() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787095L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    @NonNull
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        // The whole root is the click target, so a tap anywhere in the ad counts. The @NonNull
        // promise holds only when rootView has been set before this call.
        ViewGroup root = rootView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787095L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return root;
    }

    /**
     * Returns null because this layout shows no ad-tag icon.
     */
    @Override
    public ImageView getNativeAdTagIcon() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787095L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public int getLayoutResId() {
        long startTime = System.currentTimeMillis();
        // The views looked up by id in this class are expected to exist in this layout, so
        // changing it means checking every id used above.
        int layoutId = R.layout.yg_sdk_native_ad_style_26;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787095L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getTitle() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787095L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns null because this layout has no close control, so anything that wires a close action
     * gets nothing to attach to.
     */
    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787095L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns null because the image in this layout is drawn through the container passed to
     * BannerImageRender, not through a single ImageView.
     */
    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787095L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
