/*
 * Binds a list-item native ad by looking up the title, image container and close button ids under
 * rootView. The ad title, cover, created image, action button and tag lookups return null.
 * initShakeView hands the image container to a BannerImageRender, and the whole root view serves
 * as the clickable view.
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
 * Native ad view for list items with a title, an image and a close button.
 */
public class SimpleNativeAdView extends NativeAdBaseView {

    public SimpleNativeAdView(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_video_home_list_ad_item;
    }


    @Override
    public TextView getTitleView() {
        return rootView.findViewById(R.id.title);
    }

    @Override
    public TextView getAdTitleView() {
        return null;
    }

    @Override
    public ImageView getCoverView() {
        return null;
    }

    @Override
    public ImageView createImageView() {
        return null;
    }

    @Override
    public void initShakeView() {
        // The render wraps the image_container group that getBannerContainer returns.
        setListener(new BannerImageRender(getBannerContainer()));
    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.image_container);
    }


    @Override
    public TextView getActionButton() {
        return null;
    }


    @Override
    public ImageView getTagView() {
        return null;
    }

    @Override
    public View getCloseButton() {
        return rootView.findViewById(R.id.close_btn);
    }

    @NonNull
    @Override
    public View getClickableView() {
        // With no action button, the whole item root takes clicks.
        return rootView;
    }
}
