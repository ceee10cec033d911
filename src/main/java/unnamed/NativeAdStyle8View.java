/*
 * Binds the style-8 native ad layout to the slots its base view asks for, each getter doing a
 * fresh lookup by id in rootView. Slots the layout lacks (a separate image view, cover image and
 * description view) return null, so callers must handle their absence. Only the marquee view is
 * kept in a field: it starts hidden and is shown or hidden later through setMarqueeVisible.
 * initShakeView attaches a banner image renderer to the banner container rather than building a
 * shake view.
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

public class NativeAdStyle8View extends NativeAdBaseView {

    /**
     * Looked up once in the constructor and may be null if the layout has no view with that id.
     */
    private final View adMarqueeView;

    public NativeAdStyle8View(Context context, ViewGroup container) {
        super(context, container);
        // rootView is read straight after super returns, so the base constructor must already have
        // inflated the layout.
        adMarqueeView = rootView.findViewById(R.id.adMarqueeView);
        // The null check lets the style work with a layout that has no marquee; the view starts
        // hidden until setMarqueeVisible(true).
        if (adMarqueeView != null) {
            ViewVisibility.hide(adMarqueeView);
        }
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // Each call repeats the lookup; nothing is cached here.
        TextView view = (TextView) rootView.findViewById(R.id.tv_ad_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787097L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView createImageView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787097L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style supplies no separate image view, so callers get null.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The image frame also serves as the container that initShakeView hands to the banner
        // renderer.
        ViewGroup group = (ViewGroup) rootView.findViewById(R.id.fl_ad_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787097L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public TextView getActionButton() {
        long startTime = System.currentTimeMillis();
        // Returns the same view as getButtonView, typed as a TextView so its text can be set.
        TextView view = (TextView) rootView.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787097L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Nullable
    @Override
    public ViewGroup findShakeContainer() {
        long startTime = System.currentTimeMillis();
        // Null when the layout has no shake group, as the annotation warns.
        ViewGroup group = (ViewGroup) rootView.findViewById(R.id.fl_shake_group);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787097L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public void setMarqueeVisible(boolean visible) {
        long startTime = System.currentTimeMillis();
        // The base class runs first, then the style-specific marquee view is toggled to match.
        super.setMarqueeVisible(visible);

        if (visible) {
            ViewVisibility.show(adMarqueeView);
        } else {
            ViewVisibility.hide(adMarqueeView);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787097L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void initShakeView() {
        long startTime = System.currentTimeMillis();
        // getBannerContainer is looked up again here, so the renderer receives the fl_ad_img
        // frame.
        setListener(new BannerImageRender(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787097L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @NonNull
    @Override
    public View getButtonView() {
        long startTime = System.currentTimeMillis();
        // Same id as getActionButton, returned as a plain View for click handling.
        View view = rootView.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787097L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // A resource id constant; the base view decides when this layout is inflated.
        int layoutId = R.layout.yg_sdk_native_ad_style_8;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787097L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView createDescriptionView() {
        long startTime = System.currentTimeMillis();
        // The description slot is filled by the discount tag view, while getDescriptionView below
        // returns null.
        TextView view = (TextView) rootView.findViewById(R.id.discount_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787097L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787097L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No description view in this style; text for that slot goes through createDescriptionView
        // instead.
        return null;
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        // Looked up on every call, so the caller gets whatever close_btn is in the current
        // rootView.
        View view = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787097L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getCoverImageView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787097L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no cover image, so callers get null.
        return null;
    }

    @Override
    public ImageView getTagIcon() {
        long startTime = System.currentTimeMillis();
        // The cast assumes iv_tag is an ImageView in the layout; any other type throws
        // ClassCastException.
        ImageView view = (ImageView) rootView.findViewById(R.id.iv_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787097L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

}
