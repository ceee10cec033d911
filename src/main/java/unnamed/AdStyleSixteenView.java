/*
 * Binds the views of one native ad layout to the getters of the base view it extends. getLayoutId
 * names the layout resource, and each getter looks up a child of rootGroup by id, so a lookup only
 * finds a view once rootGroup holds that layout's views. The title, banner container, ad tag and
 * close button come from the layout. The default button, ad title and secondary image are not
 * offered and come back as null. initShakeView builds a BannerImageRender over the banner
 * container with a corner size from a dimension resource and hands it to setListener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class AdStyleSixteenView extends NativeAdBaseView {

    public AdStyleSixteenView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // findViewById gives null when no child has this id, so a layout without the id yields a
        // null title view rather than an exception.
        TextView view = rootGroup.findViewById(R.id.news_title);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716205787092L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void initShakeView() {
        long startTime = System.currentTimeMillis();
        // getDimensionPixelSize turns the corner dimension into whole pixels for the current
        // screen density. The container comes from getBannerContainer, so if the banner id is
        // missing the renderer is built over null.
        setListener(new BannerImageRender(getBannerContainer(), rootGroup.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716205787092L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The banner container is the news_single_img child, which must be a ViewGroup in the
        // layout for this assignment to hold.
        ViewGroup group = rootGroup.findViewById(R.id.news_single_img);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716205787092L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public TextView getDefaultButton() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716205787092L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no default button, so every caller of this getter must accept null.
        return null;
    }

    @NonNull
    @Override
    public View getRootView() {
        long startTime = System.currentTimeMillis();
        // The root is the container itself rather than a child, so it is non-null exactly when
        // rootGroup is set.
        ViewGroup root = rootGroup;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716205787092L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return root;
    }

    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        // The ad tag is looked up under the shared ad_tag id, which the other style uses as well.
        ImageView view = rootGroup.findViewById(R.id.ad_tag);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716205787092L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // This resource id decides which layout's ids the other getters search.
        int layoutId = R.layout.yg_sdk_native_ad_style_16;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716205787092L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getAdTitleView() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716205787092L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No separate ad title view exists in this style.
        return null;
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        // The close button here lives under the iv_btn id, not close_btn.
        View view = rootGroup.findViewById(R.id.iv_btn);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716205787092L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getSecondaryImage() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716205787092L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // There is no secondary image in this style, so callers get null.
        return null;
    }
}
