/*
 * Binds native ad data into the views of the yg_sdk_native_ad_style_4 layout. Each getter gives
 * the base class a view found by id inside adView, while the description, icon, main image and
 * banner container getters return null. setNativeDate first lets the base class do its own
 * binding, then fills the optional multiple-image row from the ad's image URLs. Each method body
 * is wrapped in the same elapsed-time check.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

import java.util.List;

public class NewsNativeAdView extends NativeAdBaseView {
    public NewsNativeAdView(Context ctx, ViewGroup adView) {
        super(ctx, adView);
    }
    
    @Override
    @NonNull
    public View getContainerView() {
        long startTime = System.currentTimeMillis();
        // Hands back the whole adView group as the container.
        ViewGroup containerView = this.adView;
        // reports calls that took unusually long
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787096L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return containerView;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // findViewById returns null when the inflated layout has no news_title view.
        TextView titleView = adView.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787096L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return titleView;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787096L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No description view is supplied by this layout, so the caller receives null.
        return null;
    }

    @Override
    public TextView getInfoView() {
        long startTime = System.currentTimeMillis();
        // Returns null if the layout has no news_info view.
        TextView infoView = adView.findViewById(R.id.news_info);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787096L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return infoView;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787096L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No icon view is supplied by this layout.
        return null;
    }

    @Override
    public ImageView getMainImageView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787096L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No main image view is supplied; images are shown through the multiple-image row in
        // setNativeDate.
        return null;
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        // Looked up by id like the other views, so it is null if the layout lacks close_btn.
        View closeButton = adView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787096L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeButton;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787096L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No banner container is supplied by this layout.
        return null;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // Resource id of the layout whose ids the getters above look up.
        int layoutId = R.layout.yg_sdk_native_ad_style_4;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787096L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    private void bindImageViews(LinearLayout layout, List<String> imageUrls) {
        long startTime = System.currentTimeMillis();
        // A null or empty URL list hides the whole row and returns before any child is touched.
        if (imageUrls == null || imageUrls.isEmpty()) {
            ViewVisibility.hide(layout);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205787096L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Caps the loop at whichever is smaller: 5 URLs and 3 children bind 3 images, while 2 URLs
        // and 3 children bind 2 and leave the third child as it was.
        int maxImages = Math.min(imageUrls.size(), layout.getChildCount());

        for (int i = 0; i < maxImages; i++) {
            // The cast requires every child of the row to be an ImageView, otherwise it throws
            // ClassCastException.
            ImageView imgView = (ImageView) layout.getChildAt(i);
            if (i < layout.getChildCount()) {
                ViewVisibility.show(imgView);
                // Hands the URL and view to the Universal Image Loader singleton with the default
                // display options from AdInitializer.
                com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(imageUrls.get(i), imgView, AdInitializer.getDefaultConfig());
            } else {
                imgView.setVisibility(View.INVISIBLE);
            }
        }
        // The row itself is made visible only after its children are set up.
        ViewVisibility.show(layout);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787096L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setNativeDate(NativeAdBase<?> adData) {
        long startTime = System.currentTimeMillis();
        // Base binding runs first, so the image row is filled after the views from the getters are
        // bound.
        super.setNativeDate(adData);

        // The row is optional, and when the layout lacks it the images are skipped.
        LinearLayout multipleImgContainer = adView.findViewById(R.id.multiple_img_container);
        if (multipleImgContainer != null) {
            bindImageViews(multipleImgContainer, adData.getImageUrls());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787096L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
