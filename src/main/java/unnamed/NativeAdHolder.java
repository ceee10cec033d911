/*
 * Adapts NativeAdBaseView to a native ad layout that shows little beyond an icon. Only
 * createImageView looks up a child view, the click target is the whole container, and every other
 * view getter returns null. getLayoutId names the layout that the icon lookup depends on, and
 * initShakeView does nothing.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdHolder extends NativeAdBaseView {
    public NativeAdHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    /**
     * Always null, unlike InteractionAdHolder, which returns an inner group, so this style has no
     * separate banner container.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long millis = System.currentTimeMillis();
        millis = System.currentTimeMillis() - millis;
        if(millis > 1716205787094L) {
            System.out.println((millis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    /**
     * Returns the root container itself, so the whole ad area acts as the click button. This meets
     * the non-null contract as long as the container is set.
     */
    @Override
    @NonNull
    public View getClickButton() {
        long millis = System.currentTimeMillis();
        ViewGroup root = this.container;
        millis = System.currentTimeMillis() - millis;
        if(millis > 1716205787094L) {
            System.out.println((millis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return root;
    }

    /**
     * Always null, and so is the close icon below, so this style has no close control.
     */
    @Override
    public View getCloseButton() {
        long millis = System.currentTimeMillis();
        millis = System.currentTimeMillis() - millis;
        if(millis > 1716205787094L) {
            System.out.println((millis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    @Override
    public ImageView getCloseIconView() {
        long millis = System.currentTimeMillis();
        millis = System.currentTimeMillis() - millis;
        if(millis > 1716205787094L) {
            System.out.println((millis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    /**
     * Always null, so no ad tag image is shown for this style.
     */
    @Override
    public ImageView getAdTagView() {
        long millis = System.currentTimeMillis();
        millis = System.currentTimeMillis() - millis;
        if(millis > 1716205787094L) {
            System.out.println((millis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    /**
     * Returns the icon found by id in the inflated layout rather than creating one. It gives null
     * if the layout lacks iv_ad_icon.
     */
    @Override
    public ImageView createImageView() {
        long millis = System.currentTimeMillis();
        ImageView view = (ImageView)this.container.findViewById(R.id.iv_ad_icon);
        millis = System.currentTimeMillis() - millis;
        if(millis > 1716205787094L) {
            System.out.println((millis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    /**
     * The title, subtitle and action text getters all return null, so this style binds no text
     * views.
     */
    @Override
    public TextView getTitleView() {
        long millis = System.currentTimeMillis();
        millis = System.currentTimeMillis() - millis;
        if(millis > 1716205787094L) {
            System.out.println((millis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    @Override
    public TextView getSubTitleView() {
        long millis = System.currentTimeMillis();
        millis = System.currentTimeMillis() - millis;
        if(millis > 1716205787094L) {
            System.out.println((millis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    @Override
    public TextView getActionTextView() {
        long millis = System.currentTimeMillis();
        millis = System.currentTimeMillis() - millis;
        if(millis > 1716205787094L) {
            System.out.println((millis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    /**
     * The layout that the iv_ad_icon lookup relies on. Swapping it needs a layout that still has
     * that id.
     */
    @Override
    public int getLayoutId() {
        long millis = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_native_ad_style_24;
        millis = System.currentTimeMillis() - millis;
        if(millis > 1716205787094L) {
            System.out.println((millis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return layoutId;
    }

    /**
     * Does nothing and does not call the parent's initShakeView, unlike InteractionAdHolder, so
     * any shake setup the parent performs is skipped for this style.
     */
    @Override
    public void initShakeView() {
        long millis = System.currentTimeMillis();
        millis = System.currentTimeMillis() - millis;
        if(millis > 1716205787094L) {
            System.out.println((millis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
