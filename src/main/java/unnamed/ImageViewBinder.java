/*
 * Binds a native ad's image into one ImageView through Universal Image Loader, using the shared
 * default options from AdInitializer. It does nothing when the view is null or the ad has no image
 * URLs.
 */
package unnamed;

import android.widget.ImageView;

import java.util.List;

public class ImageViewBinder extends AspectRatioBase {

    private ImageView imageView;

    public ImageViewBinder(ImageView imageView){
        this.imageView = imageView;
    }

    @Override
    public void bindAd(NativeAdBase<?> nativeAd) {
        long startTime = System.currentTimeMillis();
        try {
            if(null == imageView){
                return;
            }
            List<String> imgUrls = nativeAd.getImageUrls();
            if(null == imgUrls || imgUrls.isEmpty()){
                return;
            }
            // Only the first URL is shown, and any others are ignored.
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(imgUrls.get(0), imageView, AdInitializer.getDefaultConfig());
        } finally {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1716205787080L) {
                System.out.println(cost+StringDecoder.decode(new byte[]{},       new byte[]{}));
            }
        }
    }
}
