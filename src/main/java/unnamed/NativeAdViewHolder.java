/*
 * Maps the view slots the base class asks for onto one native ad layout. getLayoutId names the
 * layout, and each getter looks up one child of the inherited rootView by resource id. Nothing is
 * cached, so each call repeats the lookup, and a getter returns null if the layout lacks its id.
 * getMediaView always returns null, and the action view is the same TextView as the default
 * button. initShakeView installs a BannerImageRender over the banner container as the listener.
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

public class NativeAdViewHolder extends NativeAdBaseView {

    /**
     * Context and container go straight to the base class; this class keeps no fields of its own.
     */
    public NativeAdViewHolder(Context context, ViewGroup container) {
        super(context, container);
    }

    /**
     * The description slot is filled by the discount_tag view, so the description text lands in
     * that element of the layout.
     */
    @Override
    public TextView createDescriptionView() {
        long long_testVal10575 = System.currentTimeMillis();

        
                                TextView view = rootView.findViewById(R.id.discount_tag);
        long long_deltaTime10575 = System.currentTimeMillis() - long_testVal10575;
        if (long_deltaTime10575 > 1716205787090L) {System.out.println(long_deltaTime10575 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return view;
    }

    /**
     * The image slot is the small ad_icon view, not a large picture.
     */
    @Override
    public ImageView createImageView() {
        long long_testVal20719 = System.currentTimeMillis();

        ImageView view = rootView.findViewById(R.id.ad_icon);
        long long_deltaTime20719 = System.currentTimeMillis() - long_testVal20719;
        if (long_deltaTime20719 > 1716205787090L) {System.out.println(long_deltaTime20719 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return view;
    }

    /**
     * No lookup at all: this style offers no media view, so callers must handle null.
     */
    @Override
    public ImageView getMediaView() {
        long long_testVal11653 = System.currentTimeMillis();

        long long_deltaTime11653 = System.currentTimeMillis() - long_testVal11653;
        if (long_deltaTime11653 > 1716205787090L) {System.out.println(long_deltaTime11653 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return null;
    }

    @Override
    public TextView getSubtitleView() {
        long long_testVal15363 = System.currentTimeMillis();

        TextView view = rootView.findViewById(R.id.ad_subtitle);
        long long_deltaTime15363 = System.currentTimeMillis() - long_testVal15363;
        if (long_deltaTime15363 > 1716205787090L) {System.out.println(long_deltaTime15363 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return view;
    }

    /**
     * Returns the result of getDefaultButton, so the call-to-action and the default button are one
     * view and share any text or click setup.
     */
    @Override
    @NonNull
    public View getActionView() {
        long long_testVal13296 = System.currentTimeMillis();

        
                                TextView view = getDefaultButton();
        long long_deltaTime13296 = System.currentTimeMillis() - long_testVal13296;
        if (long_deltaTime13296 > 1716205787090L) {System.out.println(long_deltaTime13296 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return view;
    }

    /**
     * The title comes from the default title id in the layout.
     */
    @Override
    public TextView getDefaultTitleView() {
        long long_testVal23504 = System.currentTimeMillis();

        TextView view = rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        long long_deltaTime23504 = System.currentTimeMillis() - long_testVal23504;
        if (long_deltaTime23504 > 1716205787090L) {System.out.println(long_deltaTime23504 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return view;
    }

    /**
     * Builds a BannerImageRender around a fresh getBannerContainer lookup and passes it to
     * setListener; each call creates a new render.
     */
    @Override
    public void initShakeView() {
        long long_testVal13107 = System.currentTimeMillis();

                        setListener(new BannerImageRender(getBannerContainer()));
                    
        long long_deltaTime13107 = System.currentTimeMillis() - long_testVal13107;
        if (long_deltaTime13107 > 1716205787090L) {System.out.println(long_deltaTime13107 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Marked nullable because findViewById returns null when the layout has no fl_shake_group
     * child.
     */
    @Override
    @Nullable
    public ViewGroup findShakeContainer() {
        long long_testVal11782 = System.currentTimeMillis();

        
                        ViewGroup group = rootView.findViewById(R.id.fl_shake_group);
        long long_deltaTime11782 = System.currentTimeMillis() - long_testVal11782;
        if (long_deltaTime11782 > 1716205787090L) {System.out.println(long_deltaTime11782 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return group;
    }

    /**
     * The advanced_view_container group, which initShakeView also hands to the banner render.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long long_testVal23621 = System.currentTimeMillis();

        
                        ViewGroup group = rootView.findViewById(R.id.advanced_view_container);
        long long_deltaTime23621 = System.currentTimeMillis() - long_testVal23621;
        if (long_deltaTime23621 > 1716205787090L) {System.out.println(long_deltaTime23621 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return group;
    }

    /**
     * The layout resource used for this ad style; every id looked up in this class must exist in
     * it, or the matching getter returns null.
     */
    @Override
    public int getLayoutId() {
        long long_testVal14708 = System.currentTimeMillis();

        
                        int layoutId = R.layout.yg_sdk_native_ad_style_1;
        long long_deltaTime14708 = System.currentTimeMillis() - long_testVal14708;
        if (long_deltaTime14708 > 1716205787090L) {System.out.println(long_deltaTime14708 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return layoutId;
    }

    /**
     * getActionView delegates here, so changing this id changes the action view too.
     */
    @Override
    public TextView getDefaultButton() {
        long long_testVal23480 = System.currentTimeMillis();

        
                        TextView view = rootView.findViewById(R.id.default_btn);
        long long_deltaTime23480 = System.currentTimeMillis() - long_testVal23480;
        if (long_deltaTime23480 > 1716205787090L) {System.out.println(long_deltaTime23480 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return view;
    }

    /**
     * Returned as a plain View, so the close control may be any view type in the layout.
     */
    @Override
    public View getCloseButton() {
        long long_testVal22380 = System.currentTimeMillis();

        
                        View view = rootView.findViewById(R.id.close_btn);

        long long_deltaTime22380 = System.currentTimeMillis() - long_testVal22380;
        if (long_deltaTime22380 > 1716205787090L) {System.out.println(long_deltaTime22380 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return view;
    }

    /**
     * The ad tag is an ImageView here.
     */
    @Override
    public ImageView getAdTagView() {
        long long_testVal24399 = System.currentTimeMillis();

        ImageView view = rootView.findViewById(R.id.ad_tag);
        long long_deltaTime24399 = System.currentTimeMillis() - long_testVal24399;
        if (long_deltaTime24399 > 1716205787090L) {System.out.println(long_deltaTime24399 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return view;
    }
}
