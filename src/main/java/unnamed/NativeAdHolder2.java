/*
 * Binds one native ad layout to the base view by returning, for each slot the base class asks for,
 * the widget with the matching id under rootView. The constructor styles the marquee widget when
 * the layout has one, and setRootVisible shows it again on every visibility change. The slot
 * getters run findViewById on every call and cache nothing.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.AdMarqueeView;

public class NativeAdHolder2 extends NativeAdBaseView {

    /**
     * Kept as a plain View and cast to AdMarqueeView only in the constructor; it is null when the
     * layout has no view with that id.
     */
    private final View marqueeView;

    public NativeAdHolder2(Context context, ViewGroup rootView) {
        // rootView must be set by the superclass here, because the lookup just below reads it.
        super(context, rootView);
        marqueeView = this.rootView.findViewById(R.id.adMarqueeView);
        // The null check covers layouts without the marquee; the casts assume any view with this
        // id is an AdMarqueeView.
        if (null != marqueeView) {
            ((AdMarqueeView) marqueeView).setAdMarqueeViewStyle(3);
            ((AdMarqueeView) marqueeView).setMultiColors(
                new int[]{-12919553, -569857, -11927743},
                new int[]{-42663, -786638, -11796484});
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_28;
    }

    @Override
    public TextView getTitleView() {
        return rootView.findViewById(R.id.tv_ad_title);
    }

    @Override
    public TextView getDescView() {
        return rootView.findViewById(R.id.tv_ad_desc);
    }

    @Override
    public TextView getButtonView() {
        return rootView.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public ImageView getLogoView() {
        // This layout has no logo slot, so callers always get null.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.fl_ad_img);
    }

    @Override
    public View getCloseView() {
        return rootView.findViewById(R.id.close_btn);
    }

    @Override
    public ImageView createImageView() {
        // Nothing is created here: the icon view that is already in the layout is returned.
        return rootView.findViewById(R.id.tv_ad_icon);
    }

    @Override
    public void initShakeView() {

    }

    @Override
    public void setRootVisible(boolean value) {
        super.setRootVisible(value);
        // Runs after the superclass has applied the value to the root, and shows the marquee for
        // both true and false.
        ViewVisibility.show(marqueeView);
    }

    @NonNull
    @Override
    public View getClickView() {
        // Uses the same id as getButtonView, so the click target is the button rather than the
        // whole ad.
        return rootView.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public ImageView getTagView() {
        return rootView.findViewById(R.id.iv_tag);
    }

}
