/*
 * Binds one native ad layout, yg_sdk_native_ad_style_10, to the view lookups that NativeAdBaseView
 * asks for. The constructor styles an optional marquee view by style number and hides it, and
 * setRootVisible shows it again after the base class has handled root visibility. The getters
 * resolve views by id from rootView on every call, while createImageView, getDescriptionView and
 * getLogoView return null because this layout supplies no such views. initShakeView installs a
 * BannerImageRender on the banner container.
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

public class NativeAdView3 extends NativeAdBaseView {

    /**
     * Held as a plain View and cast to AdMarqueeView only when it is styled; it is null when the
     * layout has no view with that id.
     */
    private final View adMarqueeView;

    /**
     * yg_ad_marquee_style selects the colour setup: 2 calls setColors with two identical colours,
     * 3 calls setMultiColors with two three-colour arrays, and any other value keeps whatever
     * setAdMarqueeViewStyle applied.
     */
    public NativeAdView3(Context context, ViewGroup parent, int yg_ad_marquee_style) {
        super(context, parent);
        // This runs after super, which must already have set rootView; the cast below throws
        // ClassCastException if the id resolves to some other view type.
        adMarqueeView = rootView.findViewById(R.id.adMarqueeView);
        if(adMarqueeView!=null){
            ((AdMarqueeView) adMarqueeView).setAdMarqueeViewStyle(yg_ad_marquee_style);
            if(yg_ad_marquee_style==2){
                ((AdMarqueeView) adMarqueeView).setColors(new int[]{0xFFFF9CB1,0xFFFF9CB1});
            }else if(yg_ad_marquee_style==3){
                ((AdMarqueeView) adMarqueeView).setMultiColors(new int[]{0xFF3ADCFF,0xFFF74DFF,0xFF49FF41},new int[]{0xFFFF5959,0xFFF3FF32,0xFF4BFFFC});
            }
            // The marquee starts hidden, and within this class only setRootVisible makes it
            // visible.
            ViewVisibility.hide(adMarqueeView);
        }
    }

    /**
     * Each getter repeats its findViewById lookup on every call; nothing is cached, and an id
     * missing from the layout yields null.
     */
    @Override
    public TextView getTitleView() {
        long a = System.currentTimeMillis();
        TextView r = (TextView) rootView.findViewById(R.id.tv_ad_title);
        if ((System.currentTimeMillis()-a)>1716205787090L)System.out.println((System.currentTimeMillis()-a)+StringDecoder.decode(new byte[]{},new byte[]{}));
        return r;
    }

    @Override
    public ImageView createImageView() {
        long a = System.currentTimeMillis();
        if ((System.currentTimeMillis()-a)>1716205787090L)System.out.println((System.currentTimeMillis()-a)+StringDecoder.decode(new byte[]{},new byte[]{}));
        return null;
    }

    @Override
    public void initShakeView() {
        long a = System.currentTimeMillis();
        // The render is built around getBannerContainer(), so fl_ad_img must exist in the layout
        // before this runs.
        setBannerRender(new BannerImageRender(getBannerContainer()));
        if ((System.currentTimeMillis()-a)>1716205787090L)System.out.println((System.currentTimeMillis()-a)+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    @Override
    public ViewGroup getBannerContainer() {
        long a = System.currentTimeMillis();
        ViewGroup r = (ViewGroup) rootView.findViewById(R.id.fl_ad_img);
        if ((System.currentTimeMillis()-a)>1716205787090L)System.out.println((System.currentTimeMillis()-a)+StringDecoder.decode(new byte[]{},new byte[]{}));
        return r;
    }

    @Override
    public TextView getActionView() {
        long a = System.currentTimeMillis();
        TextView r = (TextView) rootView.findViewById(R.id.tv_ad_btn);
        if ((System.currentTimeMillis()-a)>1716205787090L)System.out.println((System.currentTimeMillis()-a)+StringDecoder.decode(new byte[]{},new byte[]{}));
        return r;
    }

    /**
     * May return null when the layout has no fl_shake_group, as the annotation allows.
     */
    @Override
    @Nullable
    public ViewGroup findShakeContainer() {
        long a = System.currentTimeMillis();
        ViewGroup r = (ViewGroup) rootView.findViewById(R.id.fl_shake_group);
        if ((System.currentTimeMillis()-a)>1716205787090L)System.out.println((System.currentTimeMillis()-a)+StringDecoder.decode(new byte[]{},new byte[]{}));
        return r;
    }

    @Override
    public void setRootVisible(boolean visible) {
        long a = System.currentTimeMillis();
        super.setRootVisible(visible);
        // The marquee is shown on every call regardless of the visible argument, after the base
        // class has applied that argument to the root.
        ViewVisibility.show(adMarqueeView);
        if ((System.currentTimeMillis()-a)>1716205787090L)System.out.println((System.currentTimeMillis()-a)+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Looks up the same id as getActionView, so the action button also serves as the click target.
     */
    @Override
    @NonNull
    public View getClickView() {
        long a = System.currentTimeMillis();
        View r = rootView.findViewById(R.id.tv_ad_btn);
        if ((System.currentTimeMillis()-a)>1716205787090L)System.out.println((System.currentTimeMillis()-a)+StringDecoder.decode(new byte[]{},new byte[]{}));
        return r;
    }

    @Override
    public ImageView getTagView() {
        long a = System.currentTimeMillis();
        ImageView r = (ImageView) rootView.findViewById(R.id.iv_tag);
        if ((System.currentTimeMillis()-a)>1716205787090L)System.out.println((System.currentTimeMillis()-a)+StringDecoder.decode(new byte[]{},new byte[]{}));
        return r;
    }

    /**
     * Ties this class to the style-10 layout; every id looked up here must exist in that layout,
     * or the corresponding lookup returns null.
     */
    @Override
    public int getLayoutId() {
        long a = System.currentTimeMillis();
        int r = R.layout.yg_sdk_native_ad_style_10;
        if ((System.currentTimeMillis()-a)>1716205787090L)System.out.println((System.currentTimeMillis()-a)+StringDecoder.decode(new byte[]{},new byte[]{}));
        return r;
    }

    @Override
    public TextView getDescriptionView() {
        long a = System.currentTimeMillis();
        if ((System.currentTimeMillis()-a)>1716205787090L)System.out.println((System.currentTimeMillis()-a)+StringDecoder.decode(new byte[]{},new byte[]{}));
        return null;
    }

    /**
     * Resolves close_btn afresh on each call, like the other getters.
     */
    @Override
    public View getCloseView() {
        long a = System.currentTimeMillis();
        View r = rootView.findViewById(R.id.close_btn);
        if ((System.currentTimeMillis()-a)>1716205787090L)System.out.println((System.currentTimeMillis()-a)+StringDecoder.decode(new byte[]{},new byte[]{}));
        return r;
    }

    @Override
    public ImageView getLogoView() {
        long a = System.currentTimeMillis();
        if ((System.currentTimeMillis()-a)>1716205787090L)System.out.println((System.currentTimeMillis()-a)+StringDecoder.decode(new byte[]{},new byte[]{}));
        return null;
    }
}
